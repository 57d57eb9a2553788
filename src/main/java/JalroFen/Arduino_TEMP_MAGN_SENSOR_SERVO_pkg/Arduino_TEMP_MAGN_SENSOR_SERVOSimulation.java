/*
 * Builds and wires the simulation for the Arduino sensor model. The constructor attaches the
 * model, creates the view, links all three, sets timing and resets, then applies the locale.
 * setViewLocale pushes the localized titles, texts, formats and sizes into named view elements.
 * getWindowsList and getMainWindow both report the single window "plottingFrame". initMoodle opens
 * a Moodle connection only when the applet supplies every parameter it needs.
 */
package JalroFen.Arduino_TEMP_MAGN_SENSOR_SERVO_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class Arduino_TEMP_MAGN_SENSOR_SERVOSimulation extends Simulation {

  private Arduino_TEMP_MAGN_SENSOR_SERVOView  mMainView;

  public Arduino_TEMP_MAGN_SENSOR_SERVOSimulation (Arduino_TEMP_MAGN_SENSOR_SERVO _model, String _viewClassname, Frame _parent,
      URL _codebase, boolean resetFirst) {
    videoUtil = new VideoUtil();
    // Any exception while reading the system property leaves the simulation marked as not running
    // under EJS.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception ex) { setUnderEjs(false); }
    setCodebase( _codebase);
    setModel (_model);

    // Setting the model's back-references here means the model already points to this simulation
    // and its view before setView and reset run.
    _model._simulation = this;
    // The view is kept both in the model and in mMainView, so setViewLocale can look up elements
    // without going through the model.
    mMainView = _model._view = new Arduino_TEMP_MAGN_SENSOR_SERVOView(this, _viewClassname, _parent);

    setView (_model._view);

    // Only when running as an applet is the main window handed to the applet.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model, "plottingFrame");

    // One frame per second with the model's preferred one step per display means the model steps
    // once a second; with dt = 0.5, t rises by 0.5 each real second.
    setFPS (1);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off; they differ only in whether reset runs before or after
    // autoplay is disabled.
    if (resetFirst) {
      setAutoplay (false);
      reset ();
    } else {
      reset ();
      setAutoplay (false);
    }
    recreateDescriptionPanel();

    // An applet "locale" parameter overrides the current locale; the false argument is passed in
    // both cases.
    if (_model._getApplet() != null && _model._getApplet().getParameter("locale") != null) {
      setLocaleItem(LocaleItem.getLocaleItem((_model._getApplet().getParameter("locale"))),false);
    }
    else setLocaleItem(getLocaleItem(), false); // set the description for the current locale
  }

  public List<String> getWindowsList () {
    List<String> list = new ArrayList<String>(); 
    list.add("plottingFrame");
    return list;
  }

  public String getMainWindow () {
    return "plottingFrame";
  }

  protected void setViewLocale() {
    // Each element is fetched by name and its properties are set in a chain; the bare lookups set
    // nothing for their elements.
    mMainView.getConfigurableElement("plottingFrame").setProperty("title","ARDUINO Αισθητήρες θερμοκρασίας (LM35-LM36) - Αισθ. Hall Effect").setProperty("size","815,566");
    mMainView.getConfigurableElement("plottingPanel").setProperty("title","Θερμοκρασία (σε βαθμούς C)");
    mMainView.getConfigurableElement("trail_temp");
    mMainView.getConfigurableElement("Hall_Hight");
    mMainView.getConfigurableElement("Hall_zero");
    mMainView.getConfigurableElement("Hall_low");
    mMainView.getConfigurableElement("panelBottom");
    mMainView.getConfigurableElement("textArea").setProperty("title","Πληροφορίες").setProperty("size","100,100");
    mMainView.getConfigurableElement("buttonsPanel");
    mMainView.getConfigurableElement("panel").setProperty("size","75,40");
    mMainView.getConfigurableElement("Button_lm35").setProperty("text","LM35 A2");
    mMainView.getConfigurableElement("Button_lm36").setProperty("text","LM36");
    mMainView.getConfigurableElement("Hall").setProperty("text","Hall A0").setProperty("size","70,20");
    mMainView.getConfigurableElement("servo").setProperty("text","Servo D9").setProperty("size","90,40");
    mMainView.getConfigurableElement("led13").setProperty("text","led13").setProperty("size","60,30");
    mMainView.getConfigurableElement("dt").setProperty("format","dt=0.0").setProperty("size","60,30");
    mMainView.getConfigurableElement("w").setProperty("format","w=0.0").setProperty("size","50,30");
    mMainView.getConfigurableElement("max_Y").setProperty("format","maxY=0").setProperty("size","80,30");
    mMainView.getConfigurableElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    mMainView.getConfigurableElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    mMainView.getConfigurableElement("aFieldLabel").setProperty("text","Θ=").setProperty("size","20,30");
    mMainView.getConfigurableElement("TEMPER_Field").setProperty("format","0.0").setProperty("size","50,30");
    mMainView.getConfigurableElement("aFieldLabel2").setProperty("text","B=").setProperty("size","20,30");
    mMainView.getConfigurableElement("aField2").setProperty("format","0.0").setProperty("size","70,30");
    mMainView.getConfigurableElement("panelRight");
    mMainView.getConfigurableElement("anglePanel");
    mMainView.getConfigurableElement("angleLabel").setProperty("text"," Γωνία:");
    mMainView.getConfigurableElement("angleField").setProperty("format","0");
    mMainView.getConfigurableElement("servoKnob").setProperty("size","100,100");
    // The superclass call comes last, after this model's own properties have been applied.
    super.setViewLocale();
  }

 /**
  * Initializes the connection to the moodle server
  * @return LauncherApplet
  */
  public LauncherApplet initMoodle() {
    LauncherApplet applet = super.initMoodle();
    // All six applet parameters must be non-null; if any is missing, the applet is returned
    // without a Moodle connection being created.
    if (applet != null && applet.getParameter("moodle_upload_file") != null && applet.getParameter("ejsapp_id")!=null &&
      applet.getParameter("user_id")!=null && applet.getParameter("context_id")!=null && applet.getParameter("language")!=null && applet.getParameter("username")!=null) {
      moodle = new MoodleConnection(applet,this);

    }
    return applet;
  }
}

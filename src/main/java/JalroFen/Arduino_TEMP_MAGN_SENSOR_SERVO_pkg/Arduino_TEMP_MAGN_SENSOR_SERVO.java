package JalroFen.Arduino_TEMP_MAGN_SENSOR_SERVO_pkg;

import es.uhu.ejs.hardware.arduino.ArduinoAdapter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;

public class Arduino_TEMP_MAGN_SENSOR_SERVO extends Model {
    
  /**
   * Default constructor for Arduino_TEMP_MAGN_SENSOR_SERVO.
   */
  public Arduino_TEMP_MAGN_SENSOR_SERVO() {
    this( null, null, null, null, null, false ); // calls the other constructor
  }


  /**
   * Command-line interface constructor for Arduino_TEMP_MAGN_SENSOR_SERVO.
   *
   * @param arguments String[] Values for the parameters.
   */
  public Arduino_TEMP_MAGN_SENSOR_SERVO(String[] arguments) {
    this( null, null, null, null, arguments, true ); // calls the other constructor
  }


  /**
   * Full constructor for Arduino_TEMP_MAGN_SENSOR_SERVO.
   *
   * @param aDocument String Passed on to the view
   * @param aFrame Frame The frame this simulation is running in
   * @param anApplet LauncherApplet The applet
   * @param url URL The codebase of the html document
   * @param arguments String[] Values for the parameters.
   * @param resetFirst boolean True to reset before exporting variables.
   */
  public Arduino_TEMP_MAGN_SENSOR_SERVO(String aDocument, Frame aFrame, URL url,
      LauncherApplet anApplet, String[] arguments, boolean resetFirst)
  {
    // Windows stay hidden while the simulation is built, and are shown again only when the Swing
    // view is enabled.
    ControlWindow.setKeepHidden( true );

    __theArguments = arguments;
    __theApplet = anApplet;
    // to get decimal point and not comma
    NumberFormat format = NumberFormat.getInstance();
    if( format instanceof DecimalFormat && ((DecimalFormat)format).getDecimalFormatSymbols().getDecimalSeparator()!='.') Locale.setDefault(Locale.Category.FORMAT, Locale.ROOT);
    
    
    // The simulation constructor also fills in _simulation and _view on this model.
    this._simulation = new Arduino_TEMP_MAGN_SENSOR_SERVOSimulation( this, aDocument, aFrame, url, resetFirst );
    _simulation.processArguments( arguments );
    if (_sSwingView)
      ControlWindow.setKeepHidden( false );
    

  }

  
static { // message resources
    __translatorUtil = new TranslatorUtil();
}

	public static boolean _sSwingView = true;
	public static int _sServerPort = -1;
	public static int _getServerPort(){ return _sServerPort; }



  
  // -----------------------------------------
  // Internationalization
  // -----------------------------------------

  private static Map<String,Set<org.colos.ejs.library.utils.HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<org.colos.ejs.library.utils.HtmlPageInfo>>();

 /**
  * Adds help documents for this class
  * @param pageName String
  * @param localeStr String
  * @param URLstr String
  * @param desc String
  */
  public static void _addHtmlPageInfo (String pageName,
                       String localeStr, String URLstr, String desc) {
    // Each page name holds one entry per locale.
    Set<org.colos.ejs.library.utils.HtmlPageInfo> localeSet = __htmlPagesMap.get(pageName);
    if (localeSet==null) {
  localeSet = new HashSet<org.colos.ejs.library.utils.HtmlPageInfo>();
  __htmlPagesMap.put(pageName,localeSet);
    }

    org.colos.ejs.library.utils.LocaleItem li = org.colos.ejs.library.utils.LocaleItem.getLocaleItem(localeStr);
    // Locale strings with no LocaleItem are dropped.
    if (li!=null) localeSet.add (new org.colos.ejs.library.utils.HtmlPageInfo(li,URLstr,desc));
  }

 /**
  * Retrieves help documents for this class
  * @param pageName String
  * @param localeItem LocaleItem
  * @return HtmlPageInfo
  */
  public static org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageClassInfo (String pageName, org.colos.ejs.library.utils.LocaleItem localeItem) {
    Set<org.colos.ejs.library.utils.HtmlPageInfo> localeSet = __htmlPagesMap.get(pageName);
    if (localeSet==null) return null;
    org.colos.ejs.library.utils.HtmlPageInfo htmlPageInfo = null;
    // An exact locale match wins and stops the search. Otherwise a default entry is returned, or
    // null if there is none.
    for (org.colos.ejs.library.utils.HtmlPageInfo htmlPageInfo0: localeSet) {
      if (htmlPageInfo0.getLocaleItem().isDefaultItem()) htmlPageInfo = htmlPageInfo0;
      if (htmlPageInfo0.getLocaleItem().equals(localeItem)) {
    htmlPageInfo = htmlPageInfo0;
    break;
      }
    }
    return htmlPageInfo;
  }

  /**
   * getHtmlPageClassInfo
   * @param pageName String
   * @param localeItem LocaleItem
   * @return HtmlPageInfo
   */
  @Override
  public org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageInfo (String pageName, org.colos.ejs.library.utils.LocaleItem localeItem) {
    return _getHtmlPageClassInfo(pageName,localeItem);
  }

  
  // -----------------------------------------
  // Utilities
  // -----------------------------------------

  /**
   * Path of the EJS model file
   * @return String
   */
  public static String _getEjsModel () {   
    return "/ARDUINO\u03BF/"+"Arduino TEMP_MAGN_SENSOR_SERVO.ejs";
  }

  /**
   * getModelResourceDirectory
   * @return String
   */
  public static String _getModelDirectory () {
    return "ARDUINO\u03BF/";
  }

  /**
   * get preferred applet size
   * @return Dimension
   */
  public static Dimension _getEjsAppletDimension () {
    return new Dimension (815,566);
  }

  /**
   * The list of resources needed by this class to run
   * @return Set
   */
  public static Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  // -----------------------------------------
  // initialization
  // -----------------------------------------

  public static boolean _common_initialization (String[] arguments) {
    boolean decorate = true;
    String lookAndFeel = null;
    if (arguments!=null) {
      for (int i = 0; i < arguments.length; i++) {
        if (arguments[i].equals("-_lookAndFeel")) {
          // The value is the next argument, which the loop then skips.
          lookAndFeel = arguments[++i];
        } else if (arguments[i].equals("-_decorateWindows")) {
      decorate = true;
        } else if (arguments[i].equals("-_doNotDecorateWindows")) {
      decorate = false;
        } else if (arguments[i].equals("-_noSwingView")) {
	  _sSwingView = false;
	} else if (arguments[i].equals("-_serverPort")) {
	    try {
	      // A port that cannot be parsed falls back to -1 and startup continues.
	      _sServerPort = Integer.parseInt(arguments[++i]);
	    } catch (Exception e) {
	      _sServerPort = -1;
	      e.printStackTrace();
	    }
	  }
      } 
    }
    if (lookAndFeel!=null) {
      OSPRuntime.setLookAndFeel(decorate,lookAndFeel);
    }

    // Add the model resources path.
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("ARDUINO\u03BF/");
    boolean hasLibdir = false;
    boolean isEJS = false;
    // Switch to launcher mode when requested by the system property.
    try{
      if ("true".equals(System.getProperty("org.osp.launcher")))
        OSPRuntime.setLauncherMode(true);
    } catch(Exception ex) {}
    try{
      if (System.getProperty("osp_ejs")!=null) { 
        isEJS = true;
        org.colos.ejs.library.Simulation.setPathToLibrary("I:/EJS/LAST NEW/EjsS_5.2/bin/" + "config/");
        hasLibdir = true;
      }
    } catch(Exception ex) { hasLibdir = false; }
    try {
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception nfe) {}
    // The library path is set whether or not osp_ejs is present.
    if (!hasLibdir)
      org.colos.ejs.library.Simulation.setPathToLibrary("I:/EJS/LAST NEW/EjsS_5.2/bin/" + "config/");
    
    return true;
  }

  /**
   * Main method to run the simulation in standalone mode.
   * @param args String[]
   */
  public static void main (String[] args) {
    if (!_common_initialization( args )) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }

    new Arduino_TEMP_MAGN_SENSOR_SERVO(args);

    
  }

  public static JComponent getModelPane(String[] args, JFrame owner) {
    if (!_common_initialization( args )) return null;

    // The window name doubles as the document argument, and the same name is used to fetch the
    // component.
    final Arduino_TEMP_MAGN_SENSOR_SERVO _model = new Arduino_TEMP_MAGN_SENSOR_SERVO( "plottingFrame", owner, null, null, args, true );
    return (JComponent) _model._getView().getComponent("plottingFrame");
  }

  // -----------------------------------------
  // instance fields (variables and parameters)
  // -----------------------------------------

  public Arduino_TEMP_MAGN_SENSOR_SERVOSimulation _simulation   = null;
  public Arduino_TEMP_MAGN_SENSOR_SERVOView  _view         = null;
  public Arduino_TEMP_MAGN_SENSOR_SERVO      _model        = this;

  // The variables
  /** The independent variable ("t") */
  public double t =  0.0;
  public double dt =  0.5;
  public double temperature =  Double.NaN;
  public int angle =  0;
  public double initial_temperature =  Double.NaN;
  public int knob_angle =  0;
  public double magnet =  0.0;
  public boolean led1 =  false;
  public boolean Hall =  false;
  public boolean lm35 =  false;
  public boolean lm36 =  false;
  public boolean servo =  false;
  public double w =  0.3;
  public double tn;
  public double tnold;
  public double tt =  0.0;
  public int max =  40;
  public Object HallColor = Color.WHITE;
  public Object colorRED = Color.RED;
  public Object colorBLUE = Color.BLUE;
  public Object colorBLACK = Color.BLACK;
  // end of variables
  public ArduinoAdapter arduino;

  // -----------------------------------------
  // controls for pages
  // -----------------------------------------

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;

 /**
  * Sets the enabled condition of a page
  * @param pageName String
  * @param value boolean
  */
  public void _setPageEnabled (final String pageName, final boolean value) {
    // Page names must match exactly. An unknown name only prints a warning and changes no flag.
    boolean found = false;
      if ("Σύνδεση με το Arduino".equals(pageName)) {
  found = true;
  _isEnabled_initialization1 = value;
      }
      if ("Evol Page".equals(pageName)) {
  found = true;
  _isEnabled_evolution1 = value;
      }
      if ("FixRel Page".equals(pageName)) {
  found = true;
  _isEnabled_constraints1 = value;
      }
    
    if (!found) {
      System.out.println ("_setPageEnabled() warning. Page not found: "+pageName);
      return;
    }

  }
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  public String _getClassEjsModel() { return _getEjsModel(); }
  public View _getView() { return _view; }
  public Simulation _getSimulation() { return _simulation; }
  public int _getPreferredStepsPerDisplay() { return 1; }

  // -----------------------------------------
  // methods for interface Model
  // -----------------------------------------

  public void _resetModel () {
    // Reset re-enables every page, restores the starting values and creates a new ArduinoAdapter.
    // tn and tnold are left as they are.
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    // reset parameters
    t =  0.0;
    dt =  0.5;
    temperature =  Double.NaN;
    angle =  0;
    initial_temperature =  Double.NaN;
    knob_angle =  0;
    magnet =  0.0;
    led1 =  false;
    Hall =  false;
    lm35 =  false;
    lm36 =  false;
    servo =  false;
    w =  0.3;
    tt =  0.0;
    max =  40;
    HallColor = Color.WHITE;
    colorRED = Color.RED;
    colorBLUE = Color.BLUE;
    colorBLACK = Color.BLACK;
    // Other reset methods
    arduino = new ArduinoAdapter(this);
  }

  public void _initializeSolvers () {
  }

  public void _initializeModel () {
    __shouldBreak = false;
    if (_isEnabled_initialization1) _initialization1();
    if (__shouldBreak) return; // break the current step
    _initializeSolvers();   // always initialize solvers after initialization
  }

  public void _automaticResetSolvers () {}

  public void _resetSolvers () {}
  
  public void _stepModel () {
    __shouldBreak = false;
    if (_isEnabled_evolution1) _evolution1();
    if (__shouldBreak) return; // break the current step
  }

  public void _updateModel() {
    __shouldBreak = false;
    if (_isEnabled_constraints1) _constraints1();
    if (__shouldBreak) return; // break the current step
 }
  
  public void _readFromViewAfterUpdate() { }

  public void _freeMemory() { 
    getSimulation().setEnded();
    // This releases the serial connection held by the adapter.
    arduino.close();
        System.gc();
   }

  /**
   * Time reported is model time, which _evolution1 advances by dt on each step.
   */
  protected double _getRealTime() { return t; }

  //  function called during initialization
  public void _initialization1() {
    //connect to the Arduino on the first serial port that answers
  if (!arduino.connectSerial("COM2") && !arduino.connectSerial("COM3") 
    && !arduino.connectSerial("COM4")
      && !arduino.connectSerial("COM5")  && !arduino.connectSerial("COM6") 
        && !arduino.connectSerial("COM7") ) {
		  // On failure, the run is paused and temperature stays NaN.
		  _view.alert("","Σφάλμα","Το Arduino δεν βρέθηκε:\n  "+arduino);
	      _pause();

  } else {
	_println("Arduino connected: "+arduino);
	//configure 9 pin as Servo
    arduino.setDigitalServoMode(9);
    // read temperature at start
    temperature = lm35ToTemperature( arduino.readAnalog(2));
    initial_temperature = temperature;
    // 90 is the angle _constraints1 computes when the temperature has not changed.
    arduino.writeDigitalServo(9, 90);
	knob_angle = 0;
  }
    // This seeds the smoothing in _constraints1. If no Arduino was found, it is NaN here.
    tnold = temperature;
  }
  // function called during evolution
  public void _evolution1() {
    t += dt;
  
   }
  
   // function called during constraints
  public void _constraints1() {
   // reads temperature again  
    if(lm35){temperature = lm35ToTemperature(arduino.readAnalog(2));}
    // This runs after the LM35 read, so when both flags are on, the LM36 conversion is the one
    // kept.
    if(lm36){temperature = lm36ToTemperature(arduino.readAnalog(2));} 

    // temperature records
    tn =temperature; 
    if(lm36 ||lm35){
      // This is an exponential moving average with weight w on the new reading. With w=0.3,
      // tnold=20 and a reading of 30, tn = 9 + 14 = 23. A NaN in tnold carries into every later
      // tn.
      tn = w*temperature+(1-w)*tnold;
      // This rounds to one decimal, so 23.46 prints as 23.5.
      _println("Θερμοκρασία="+ Math.rint(10*tn)/10);
      tnold = tn;
    }
    //reads the dial
    if(lm35==false){  angle = knob_angle;   }
    // Each 0.1 degree above the starting temperature turns the servo one degree down from 90. For
    // example, a rise of 2.5 gives 65. Math.round(NaN) is 0, so a missing start reading gives 90.
    if(lm35) {angle=90-(Math.toIntExact(Math.round(10*(temperature-initial_temperature))));}  
   // moves the servo  
    if(servo && angle >= 0 && angle <=160){
      arduino.writeDigitalServo(9,angle);
    }
   
    
    if(Hall){ 
      magnet = hallSensor(arduino.readAnalog(0));
	_println("Gauss"+ Math.rint(10*magnet)/10);

    }
   
  }

 public double hallSensor(double x){
   // magnet strength is read from analog A0
    // result is in gauss
    // A reading of 518 gives 0 gauss, and each count away from it adds about 0.977
    // (5000/1024*0.5/2.5). For example, 618 gives about 97.7 and 418 gives about -97.7.
    return (x-518)*5000/1024*0.5/2.5;
  }
  
 public double lm35ToTemperature(int x){
    // The 1024.0 makes the division floating point. For example, 61 gives 500*61/1024.0 = 29.79,
    // and the maximum 10-bit value 1023 gives 499.5.
    return 500*x/1024.0;  //converts to temperature
   }
  
  public double lm36ToTemperature(int x){  
    // This is shifted by 0.5 before scaling. For example, 154 gives 100*(0.752-0.5) = 25.2, and 0
    // gives -50.
    return 100*(x/1024.0*5-0.5);  //converts to temperature
  }

 

  /**
   * Closing the window sets the shown servo angle back to 0.
   */
  public void _method_for_plottingFrame_onClosing() {
    angle =  0;
  }
  /**
   * The three Hall bands are exclusive: exactly 6 counts as high, exactly -6 as low.
   */
  public boolean _method_for_Hall_Hight_active() {
    return Hall && (magnet >= 6);
  }
  public boolean _method_for_Hall_zero_active() {
    return Hall && (magnet > -6) && (magnet < 6);
  }
  public boolean _method_for_Hall_low_active() {
    return Hall && (magnet <= -6);
  }
  /**
   * This reseeds tnold so smoothing starts from the current LM35 value, not a stale or NaN one.
   */
  public void _method_for_Button_lm35_actionon() {
    lm35 =  true;
    temperature = lm35ToTemperature(arduino.readAnalog(2));
    tnold = temperature;
  }
  public void _method_for_Button_lm35_actionoff() {
    lm35 =  false;
  }
  public void _method_for_Button_lm36_actionon() {
    lm36 =  true;
  }
  public void _method_for_Button_lm36_actionoff() {
    lm36 =  false;
  }
  public void _method_for_Hall_actionon() {
    Hall =  true;
  }
  public void _method_for_Hall_actionoff() {
    Hall =  false;
  }
  /**
   * This re-sends the current LED state on pin 13. The servo flag itself is only read in
   * _constraints1.
   */
  public void _method_for_servo_actionon() {
    servo =  true;
    arduino.writeDigital( 13,led1);
  }
  public void _method_for_servo_actionoff() {
    servo =  false;
    arduino.writeDigital( 13,led1);
  }
  public void _method_for_led13_actionon() {
    led1 =  true;
    arduino.writeDigital( 13,led1);
  }
  public void _method_for_led13_actionoff() {
    led1 =  false;
    arduino.writeDigital( 13,led1);
  }
  public void _method_for_playPauseButton_actionOn() {
    _play();
  }
  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }
  public void _method_for_resetButton_action() {
    _reset();
  }

}

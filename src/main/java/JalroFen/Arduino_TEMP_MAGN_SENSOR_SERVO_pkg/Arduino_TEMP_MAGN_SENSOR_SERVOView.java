/*
 * Builds the Swing window for the simulation from EJS control elements and keeps each widget in
 * step with a public field of the model. Widgets are tied to model fields by name. The constructor
 * resets the model, builds the controls on the event dispatch thread and then registers listeners
 * for 21 variable names. read(String) copies one widget value into its model field.
 * propagateValues pushes model fields back to the widgets, skipping any variable that
 * blockVariable has marked. reset restores the fixed widget properties and clears every block. A
 * block lasts until read or reset clears it, so a widget being edited is not overwritten by the
 * model in the meantime.
 */
package JalroFen.Arduino_TEMP_MAGN_SENSOR_SERVO_pkg;

/**
 * The view for the model: EjsControl provides addElement, getElement, setValue and the getDouble,
 * getInt, getBoolean and getObject accessors that the methods below use to move values by variable
 * name.
 */
class Arduino_TEMP_MAGN_SENSOR_SERVOView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {


// VARIABLE DECLARATION
  private Arduino_TEMP_MAGN_SENSOR_SERVOSimulation _simulation = null;
  /**
   * Model whose public fields are read and written directly by read and propagateValues; the
   * constructor also stores this view in the model's _view field.
   */
  private Arduino_TEMP_MAGN_SENSOR_SERVO _model = null;
  
  /**
   * The component fields stay null until createControl runs; each holds the Swing object returned
   * by getObject for the element of the same name.
   */
  public java.awt.Component plottingFrame;
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
  /**
   * Temperature trail of (t, tn) points; it is only visible and active while lm35 is true.
   */
  public org.opensourcephysics.drawing2d.ElementTrail trail_temp;
  /**
   * Hall_Hight, Hall_zero and Hall_low all plot (t, magnet) and share visibility with Hall, but
   * each has its own active test in the model, so they draw in different colours (red, green,
   * blue).
   */
  public org.opensourcephysics.drawing2d.ElementTrail Hall_Hight;
  public org.opensourcephysics.drawing2d.ElementTrail Hall_zero;
  public org.opensourcephysics.drawing2d.ElementTrail Hall_low;
  public javax.swing.JPanel panelBottom;
  public javax.swing.JTextArea textArea;
  public javax.swing.JPanel buttonsPanel;
  public javax.swing.JPanel panel;
  /**
   * The two radio buttons are bound to the boolean model fields lm35 and lm36.
   */
  public javax.swing.JRadioButton Button_lm35;
  public javax.swing.JRadioButton Button_lm36;
  public javax.swing.JCheckBox Hall;
  public javax.swing.JCheckBox servo;
  public javax.swing.JCheckBox led13;
  /**
   * The three editable number fields dt, w and max_Y write into the model fields dt, w and max.
   */
  public javax.swing.JTextField dt;
  public javax.swing.JTextField w;
  public javax.swing.JTextField max_Y;
  /**
   * Shows play or pause according to the _isPaused value that propagateValues sets on every pass.
   */
  public javax.swing.JButton playPauseButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JLabel aFieldLabel;
  /**
   * Read-only display of tn, the same value that trail_temp plots.
   */
  public javax.swing.JTextField TEMPER_Field;
  public javax.swing.JLabel aFieldLabel2;
  public javax.swing.JTextField aField2;
  public javax.swing.JPanel panelRight;
  public javax.swing.JPanel anglePanel;
  public javax.swing.JLabel angleLabel;
  /**
   * angleField and servoKnob are both bound to knob_angle, so a change made in one reaches the
   * other through the model on the next propagation.
   */
  public javax.swing.JTextField angleField;
  public org.opensourcephysics.swing.Knob servoKnob;
  
// ---------------------------------------------
// CONSTRUCTOR
// ---------------------------------------------

  /**
   * Public constructor
   * @param _simulation Arduino_TEMP_MAGN_SENSOR_SERVOSimulation
   * @param _democlass String
   * @param _mainframe java.awt.Frame
   */
  public Arduino_TEMP_MAGN_SENSOR_SERVOView(Arduino_TEMP_MAGN_SENSOR_SERVOSimulation _simulation, String _democlass, java.awt.Frame _mainframe) {
    // The superclass receives the simulation, the demo class name and the main frame before any
    // element is added.
    super(_simulation,_democlass,_mainframe);
    //
    this._simulation = _simulation;
    // getModel must return this model type, otherwise the cast throws ClassCastException and no
    // view is built.
    _model = (Arduino_TEMP_MAGN_SENSOR_SERVO) _simulation.getModel();
    // Gives model code a way to reach this view.
    _model._view = this;
    //
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before the controls exist, so the first update below already has initial
    // values to push.
    _model._resetModel();
    initialize();
    // Simulation updates stay off while the view is being assembled and are switched on again only
    // after the controls exist and hold model values.
    setUpdateSimulation(false);
      // Set the codebase to the jnlp one...
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch (Exception ex) {}
    
    // First update, made before any control element has been created.
    update();
    // Swing components are built on the event dispatch thread; invokeAndWait blocks until
    // createControl has finished, so the component fields are set before the code below uses the
    // elements.
    if (javax.swing.SwingUtilities.isEventDispatchThread())
      createControl();
    else {
      try {
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch(java.lang.reflect.InvocationTargetException exc) {
        // A failure during creation is printed and construction carries on.
        exc.printStackTrace();
      } catch(InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    // Menu entries are added only now, once every element exists.
    addElementsMenuEntries();
    // Second update, which pushes the model's reset values into the newly created widgets.
    update();
    // From here on, updates made through the view reach the simulation again.
    setUpdateSimulation(true);
    //
    addListener("t");
    addListener("dt");
    addListener("temperature");
    addListener("angle");
    addListener("initial_temperature");
    addListener("knob_angle");
    addListener("magnet");
    addListener("led1");
    addListener("Hall");
    addListener("lm35");
    addListener("lm36");
    addListener("servo");
    addListener("w");
    addListener("tn");
    addListener("tnold");
    addListener("tt");
    addListener("max");
    addListener("HallColor");
    addListener("colorRED");
    addListener("colorBLUE");
    addListener("colorBLACK");
  }
  
// ---------------------------------------------
// BASIC METHODS
// ---------------------------------------------

  /**
   * Does nothing; values are read one variable at a time
   */
  public void read() {}
  
  /**
   * Copies the view's value of one variable into the model
   * @param _element String
   */
  public void read(String _element) {
    // Each test is a separate if, so a name matches at most one branch and an unknown name changes
    // nothing. A matched branch copies the widget value into the model and clears any block. For
    // example, typing 0.1 in the dt field leads to read("dt"), which sets _model.dt to 0.1 and
    // lets propagateValues push dt again.
    if("t".equals(_element)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_element)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("temperature".equals(_element)) {
      _model.temperature = getDouble("temperature");
      __temperature_canBeChanged__ = true;
    }
    if("angle".equals(_element)) {
      // angle, knob_angle and max are int fields and so are read with getInt; a double value would
      // not fit them.
      _model.angle = getInt("angle");
      __angle_canBeChanged__ = true;
    }
    if("initial_temperature".equals(_element)) {
      _model.initial_temperature = getDouble("initial_temperature");
      __initial_temperature_canBeChanged__ = true;
    }
    if("knob_angle".equals(_element)) {
      _model.knob_angle = getInt("knob_angle");
      __knob_angle_canBeChanged__ = true;
    }
    if("magnet".equals(_element)) {
      _model.magnet = getDouble("magnet");
      __magnet_canBeChanged__ = true;
    }
    if("led1".equals(_element)) {
      _model.led1 = getBoolean("led1");
      __led1_canBeChanged__ = true;
    }
    if("Hall".equals(_element)) {
      _model.Hall = getBoolean("Hall");
      __Hall_canBeChanged__ = true;
    }
    if("lm35".equals(_element)) {
      _model.lm35 = getBoolean("lm35");
      __lm35_canBeChanged__ = true;
    }
    if("lm36".equals(_element)) {
      _model.lm36 = getBoolean("lm36");
      __lm36_canBeChanged__ = true;
    }
    if("servo".equals(_element)) {
      _model.servo = getBoolean("servo");
      __servo_canBeChanged__ = true;
    }
    if("w".equals(_element)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    if("tn".equals(_element)) {
      _model.tn = getDouble("tn");
      __tn_canBeChanged__ = true;
    }
    if("tnold".equals(_element)) {
      _model.tnold = getDouble("tnold");
      __tnold_canBeChanged__ = true;
    }
    if("tt".equals(_element)) {
      _model.tt = getDouble("tt");
      __tt_canBeChanged__ = true;
    }
    if("max".equals(_element)) {
      _model.max = getInt("max");
      __max_canBeChanged__ = true;
    }
    if("HallColor".equals(_element)) {
      // The colour variables are untyped objects read with getObject and stored in the model as
      // they are.
      _model.HallColor = getObject("HallColor");
      __HallColor_canBeChanged__ = true;
    }
    if("colorRED".equals(_element)) {
      _model.colorRED = getObject("colorRED");
      __colorRED_canBeChanged__ = true;
    }
    if("colorBLUE".equals(_element)) {
      _model.colorBLUE = getObject("colorBLUE");
      __colorBLUE_canBeChanged__ = true;
    }
    if("colorBLACK".equals(_element)) {
      _model.colorBLACK = getObject("colorBLACK");
      __colorBLACK_canBeChanged__ = true;
    }
  }
  
  /**
   * Called to update the values in the view and the DrawingPanels
   */
  public void propagateValues() {
    // The play and pause flags are pushed on every call with no block check; playPauseButton reads
    // _isPaused to choose its state.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each variable is pushed only while its flag is true. A blocked variable keeps whatever value
    // the widget currently shows until read or reset sets the flag back to true.
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__temperature_canBeChanged__) setValue("temperature",_model.temperature);
    if(__angle_canBeChanged__) setValue("angle",_model.angle);
    if(__initial_temperature_canBeChanged__) setValue("initial_temperature",_model.initial_temperature);
    if(__knob_angle_canBeChanged__) setValue("knob_angle",_model.knob_angle);
    if(__magnet_canBeChanged__) setValue("magnet",_model.magnet);
    if(__led1_canBeChanged__) setValue("led1",_model.led1);
    if(__Hall_canBeChanged__) setValue("Hall",_model.Hall);
    if(__lm35_canBeChanged__) setValue("lm35",_model.lm35);
    if(__lm36_canBeChanged__) setValue("lm36",_model.lm36);
    if(__servo_canBeChanged__) setValue("servo",_model.servo);
    if(__w_canBeChanged__) setValue("w",_model.w);
    if(__tn_canBeChanged__) setValue("tn",_model.tn);
    if(__tnold_canBeChanged__) setValue("tnold",_model.tnold);
    if(__tt_canBeChanged__) setValue("tt",_model.tt);
    if(__max_canBeChanged__) setValue("max",_model.max);
    if(__HallColor_canBeChanged__) setValue("HallColor",_model.HallColor);
    if(__colorRED_canBeChanged__) setValue("colorRED",_model.colorRED);
    if(__colorBLUE_canBeChanged__) setValue("colorBLUE",_model.colorBLUE);
    if(__colorBLACK_canBeChanged__) setValue("colorBLACK",_model.colorBLACK);
  }
  
  /** 
   * Stops the model value of a variable from being pushed to the view
   * until the view's value has been read back
   * @param _element String
   */
  public void blockVariable(String _element) {
    // Sets the matching flag to false, for example while the user is editing that widget; names
    // that match no variable are ignored.
    if("t".equals(_element)) __t_canBeChanged__ = false;
    if("dt".equals(_element)) __dt_canBeChanged__ = false;
    if("temperature".equals(_element)) __temperature_canBeChanged__ = false;
    if("angle".equals(_element)) __angle_canBeChanged__ = false;
    if("initial_temperature".equals(_element)) __initial_temperature_canBeChanged__ = false;
    if("knob_angle".equals(_element)) __knob_angle_canBeChanged__ = false;
    if("magnet".equals(_element)) __magnet_canBeChanged__ = false;
    if("led1".equals(_element)) __led1_canBeChanged__ = false;
    if("Hall".equals(_element)) __Hall_canBeChanged__ = false;
    if("lm35".equals(_element)) __lm35_canBeChanged__ = false;
    if("lm36".equals(_element)) __lm36_canBeChanged__ = false;
    if("servo".equals(_element)) __servo_canBeChanged__ = false;
    if("w".equals(_element)) __w_canBeChanged__ = false;
    if("tn".equals(_element)) __tn_canBeChanged__ = false;
    if("tnold".equals(_element)) __tnold_canBeChanged__ = false;
    if("tt".equals(_element)) __tt_canBeChanged__ = false;
    if("max".equals(_element)) __max_canBeChanged__ = false;
    if("HallColor".equals(_element)) __HallColor_canBeChanged__ = false;
    if("colorRED".equals(_element)) __colorRED_canBeChanged__ = false;
    if("colorBLUE".equals(_element)) __colorBLUE_canBeChanged__ = false;
    if("colorBLACK".equals(_element)) __colorBLACK_canBeChanged__ = false;
  }

  /**
   * All flags start true, so the first propagateValues pushes every variable.
   */
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __temperature_canBeChanged__ = true;
  private boolean __angle_canBeChanged__ = true;
  private boolean __initial_temperature_canBeChanged__ = true;
  private boolean __knob_angle_canBeChanged__ = true;
  private boolean __magnet_canBeChanged__ = true;
  private boolean __led1_canBeChanged__ = true;
  private boolean __Hall_canBeChanged__ = true;
  private boolean __lm35_canBeChanged__ = true;
  private boolean __lm36_canBeChanged__ = true;
  private boolean __servo_canBeChanged__ = true;
  private boolean __w_canBeChanged__ = true;
  private boolean __tn_canBeChanged__ = true;
  private boolean __tnold_canBeChanged__ = true;
  private boolean __tt_canBeChanged__ = true;
  private boolean __max_canBeChanged__ = true;
  private boolean __HallColor_canBeChanged__ = true;
  private boolean __colorRED_canBeChanged__ = true;
  private boolean __colorBLUE_canBeChanged__ = true;
  private boolean __colorBLACK_canBeChanged__ = true;

// METHOD TO CREATE THE CONTROL
  /** 
   * Creates the view elements and sets their initial properties.
   */
  private void createControl() {
    // Create ControlElements
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // addElement returns the control element, setProperty calls are chained on it, and getObject
    // returns the Swing object that is cast into the field. Closing this frame calls the model's
    // onClosing method. Every element also gets updateAfterModelAction() as a second action after
    // its own.
    plottingFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"plottingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("waitForReset","true")
      .setProperty("title","ARDUINO \u0391\u03b9\u03c3\u03b8\u03b7\u03c4\u03ae\u03c1\u03b5\u03c2 \u03b8\u03b5\u03c1\u03bc\u03bf\u03ba\u03c1\u03b1\u03c3\u03af\u03b1\u03c2 (LM35-LM36) - \u0391\u03b9\u03c3\u03b8. Hall Effect")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("onClosing","_model._method_for_plottingFrame_onClosing()")
      .setProperty("location","-4,0")
      .setProperty("size","815,566")
      .getObject();
    // autoscaleY follows the Hall variable and maximumY follows max. With Hall off, the y axis is
    // fixed from 15 to the value of max; the x axis always starts at 0 and is never autoscaled.
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","plottingFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","Hall")
      .setProperty("minimumX","0")
      .setProperty("minimumY","15")
      .setProperty("maximumY","max")
      .setProperty("title","\u0398\u03b5\u03c1\u03bc\u03bf\u03ba\u03c1\u03b1\u03c3\u03af\u03b1 (\u03c3\u03b5 \u03b2\u03b1\u03b8\u03bc\u03bf\u03cd\u03c2 C)")
      .getObject();
    // norepeat is true here and false on the Hall trails, and connected is false on all of them,
    // so points are drawn without joining lines.
    trail_temp = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"trail_temp")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("inputX","t")
      .setProperty("inputY","tn")
      .setProperty("visible","lm35")
      .setProperty("active","lm35")
      .setProperty("norepeat","true")
      .setProperty("connected","false")
      .setProperty("lineColor","BLACK")
      .setProperty("lineWidth","4")
      .getObject();
    // The active value is an expression between percent signs that calls a model method, so
    // whether this trail records points is decided by model code and not by a plain variable.
    Hall_Hight = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"Hall_Hight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("inputX","t")
      .setProperty("inputY","magnet")
      .setProperty("visible","Hall")
      .setProperty("active","%_model._method_for_Hall_Hight_active()%")
      .setProperty("norepeat","false")
      .setProperty("connected","false")
      .setProperty("lineColor","RED")
      .setProperty("lineWidth","3")
      .getObject();
    // The green line colour is given as red, green, blue and alpha components.
    Hall_zero = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"Hall_zero")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("inputX","t")
      .setProperty("inputY","magnet")
      .setProperty("visible","Hall")
      .setProperty("active","%_model._method_for_Hall_zero_active()%")
      .setProperty("norepeat","false")
      .setProperty("connected","false")
      .setProperty("lineColor","0,128,0,255")
      .setProperty("lineWidth","4")
      .getObject();
    Hall_low = (org.opensourcephysics.drawing2d.ElementTrail) addElement(new org.colos.ejs.library.control.drawing2d.ControlTrail2D(),"Hall_low")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("inputX","t")
      .setProperty("inputY","magnet")
      .setProperty("visible","Hall")
      .setProperty("active","%_model._method_for_Hall_low_active()%")
      .setProperty("norepeat","false")
      .setProperty("connected","false")
      .setProperty("lineColor","BLUE")
      .setProperty("lineWidth","3")
      .getObject();
    // Bottom strip of the frame: textArea takes its centre, buttonsPanel its top edge and
    // panelRight its right side.
    panelBottom = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panelBottom")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","plottingFrame")
      .setProperty("layout","border")
      .getObject();
    textArea = (javax.swing.JTextArea) addElement(new org.colos.ejs.library.control.swing.ControlTextArea(),"textArea")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panelBottom")
      .setProperty("title","\u03a0\u03bb\u03b7\u03c1\u03bf\u03c6\u03bf\u03c1\u03af\u03b5\u03c2")
      .setProperty("size","100,100")
      .getObject();
    // Flow layout centred with zero gaps, holding the sensor selectors, the number fields, the
    // play and reset buttons and the readouts.
    buttonsPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","panelBottom")
      .setProperty("layout","FLOW:center,0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Vertical box that stacks the two sensor radio buttons inside the button row.
    panel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("layout","VBOX")
      .setProperty("size","75,40")
      .setProperty("background","ORANGE")
      .getObject();
    // Starts unselected; its on and off actions call model methods, and its state is written to
    // lm35, which also switches trail_temp on and off.
    Button_lm35 = (javax.swing.JRadioButton) addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(),"Button_lm35")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel")
      .setProperty("variable","lm35")
      .setProperty("selected","false")
      .setProperty("text","LM35 A2")
      .setProperty("actionon","_model._method_for_Button_lm35_actionon()")
      .setProperty("actionoff","_model._method_for_Button_lm35_actionoff()")
      .getObject();
    // Bound to lm36; unlike the LM35 button, no initial selected value is set.
    Button_lm36 = (javax.swing.JRadioButton) addElement(new org.colos.ejs.library.control.swing.ControlRadioButton(),"Button_lm36")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel")
      .setProperty("variable","lm36")
      .setProperty("text","LM36")
      .setProperty("actionon","_model._method_for_Button_lm36_actionon()")
      .setProperty("actionoff","_model._method_for_Button_lm36_actionoff()")
      .getObject();
    // The Hall variable this box sets also drives the visibility of the three magnet trails and
    // the y-axis autoscale.
    Hall = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"Hall")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","Hall")
      .setProperty("text","Hall A0")
      .setProperty("actionon","_model._method_for_Hall_actionon()")
      .setProperty("actionoff","_model._method_for_Hall_actionoff()")
      .setProperty("size","70,20")
      .getObject();
    // Switches the servo variable and calls the model's servo on and off methods.
    servo = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"servo")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","servo")
      .setProperty("text","Servo D9")
      .setProperty("actionon","_model._method_for_servo_actionon()")
      .setProperty("actionoff","_model._method_for_servo_actionoff()")
      .setProperty("size","90,40")
      .getObject();
    // The element is named led13 but writes to the model variable led1.
    led13 = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"led13")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","led1")
      .setProperty("text","led13")
      .setProperty("actionon","_model._method_for_led13_actionon()")
      .setProperty("actionoff","_model._method_for_led13_actionoff()")
      .setProperty("size","60,30")
      .getObject();
    // Editable time step field; the format shows the value with one decimal place after the
    // literal text.
    dt = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"dt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","dt")
      .setProperty("format","dt=0.0")
      .setProperty("editable","true")
      .setProperty("size","60,30")
      .setProperty("font","Arial,BOLD,13")
      .getObject();
    // Editable field for w, shown with one decimal place in the same way as dt.
    w = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"w")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","w")
      .setProperty("format","w=0.0")
      .setProperty("editable","true")
      .setProperty("size","50,30")
      .setProperty("font","Arial,BOLD,13")
      .getObject();
    // Writes max, which is also the fixed upper limit of the plot's y axis, so a new value changes
    // the axis on the next update while Hall is off.
    max_Y = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"max_Y")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","max")
      .setProperty("format","maxY=0")
      .setProperty("editable","true")
      .setProperty("size","80,30")
      .setProperty("font","Arial,BOLD,13")
      .getObject();
    // Bound to _isPaused: the play image shows while paused. Each state has its own model action.
    playPauseButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","_isPaused")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
    // Calls the model's reset action method.
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_resetButton_action()")
      .getObject();
    aFieldLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"aFieldLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("text","\u0398=")
      .setProperty("size","20,30")
      .setProperty("foreground","RED")
      .setProperty("font","Arial,BOLD,13")
      .getObject();
    // Not editable, so read never receives a user value for tn from this field.
    TEMPER_Field = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"TEMPER_Field")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","tn")
      .setProperty("format","0.0")
      .setProperty("editable","false")
      .setProperty("size","50,30")
      .setProperty("foreground","RED")
      .setProperty("font","Arial,BOLD,13")
      .getObject();
    aFieldLabel2 = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"aFieldLabel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("text","B=")
      .setProperty("size","20,30")
      .setProperty("font","Arial,BOLD,13")
      .getObject();
    // Readout of magnet, the same value the three Hall trails plot; no editable property is set
    // here.
    aField2 = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"aField2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","magnet")
      .setProperty("format","0.0")
      .setProperty("size","70,30")
      .setProperty("font","Monospaced,BOLD,13")
      .getObject();
    // Right part of the bottom strip: anglePanel holds the numeric angle at its top, and the knob
    // fills the rest.
    panelRight = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panelRight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panelBottom")
      .setProperty("layout","border")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    anglePanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"anglePanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","panelRight")
      .setProperty("layout","border")
      .getObject();
    angleLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"angleLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","anglePanel")
      .setProperty("text"," \u0393\u03c9\u03bd\u03af\u03b1:")
      .getObject();
    // Shows knob_angle as a whole number.
    angleField = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"angleField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","anglePanel")
      .setProperty("variable","knob_angle")
      .setProperty("format","0")
      .getObject();
    // Value range and knob rotation range are both 0 to 180, and the knob shares knob_angle with
    // angleField.
    servoKnob = (org.opensourcephysics.swing.Knob) addElement(new org.colos.ejs.library.control.swing.ControlKnob(),"servoKnob")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panelRight")
      .setProperty("variable","knob_angle")
      .setProperty("minimum","0")
      .setProperty("maximum","180")
      .setProperty("minimumAngle","0")
      .setProperty("maximumAngle","180")
      .setProperty("size","100,100")
      .getObject();
  }
  
// ---------------------------------------------
// METHOD TO RESET THE CONTROL
// ---------------------------------------------
  
  /** 
   * Resets the element properties to their initial values
   * and unblocks all variables.
   */
  public void reset() {
    // Only constant properties are set again here. Properties bound to variables, such as visible,
    // active, autoscaleY and maximumY, are left alone because they follow the model values on the
    // next update.
    getElement("plottingFrame")
      .setProperty("title","ARDUINO \u0391\u03b9\u03c3\u03b8\u03b7\u03c4\u03ae\u03c1\u03b5\u03c2 \u03b8\u03b5\u03c1\u03bc\u03bf\u03ba\u03c1\u03b1\u03c3\u03af\u03b1\u03c2 (LM35-LM36) - \u0391\u03b9\u03c3\u03b8. Hall Effect")
      .setProperty("visible","true");
    // autoscaleY and maximumY are left out because they follow Hall and max.
    getElement("plottingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("minimumX","0")
      .setProperty("minimumY","15")
      .setProperty("title","\u0398\u03b5\u03c1\u03bc\u03bf\u03ba\u03c1\u03b1\u03c3\u03af\u03b1 (\u03c3\u03b5 \u03b2\u03b1\u03b8\u03bc\u03bf\u03cd\u03c2 C)");
    getElement("trail_temp")
      .setProperty("norepeat","true")
      .setProperty("connected","false")
      .setProperty("lineColor","BLACK")
      .setProperty("lineWidth","4");
    getElement("Hall_Hight")
      .setProperty("norepeat","false")
      .setProperty("connected","false")
      .setProperty("lineColor","RED")
      .setProperty("lineWidth","3");
    getElement("Hall_zero")
      .setProperty("norepeat","false")
      .setProperty("connected","false")
      .setProperty("lineColor","0,128,0,255")
      .setProperty("lineWidth","4");
    getElement("Hall_low")
      .setProperty("norepeat","false")
      .setProperty("connected","false")
      .setProperty("lineColor","BLUE")
      .setProperty("lineWidth","3");
    getElement("panelBottom");
    // Each block below restores the same constant values that createControl gave the element, in
    // the same order.
    getElement("textArea")
      .setProperty("title","\u03a0\u03bb\u03b7\u03c1\u03bf\u03c6\u03bf\u03c1\u03af\u03b5\u03c2")
      .setProperty("size","100,100");
    getElement("buttonsPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("panel")
      .setProperty("size","75,40")
      .setProperty("background","ORANGE");
    // The LM35 button goes back to unselected, as at creation.
    getElement("Button_lm35")
      .setProperty("selected","false")
      .setProperty("text","LM35 A2");
    getElement("Button_lm36")
      .setProperty("text","LM36");
    getElement("Hall")
      .setProperty("text","Hall A0")
      .setProperty("size","70,20");
    getElement("servo")
      .setProperty("text","Servo D9")
      .setProperty("size","90,40");
    getElement("led13")
      .setProperty("text","led13")
      .setProperty("size","60,30");
    getElement("dt")
      .setProperty("format","dt=0.0")
      .setProperty("editable","true")
      .setProperty("size","60,30")
      .setProperty("font","Arial,BOLD,13");
    getElement("w")
      .setProperty("format","w=0.0")
      .setProperty("editable","true")
      .setProperty("size","50,30")
      .setProperty("font","Arial,BOLD,13");
    getElement("max_Y")
      .setProperty("format","maxY=0")
      .setProperty("editable","true")
      .setProperty("size","80,30")
      .setProperty("font","Arial,BOLD,13");
    getElement("playPauseButton")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("resetButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    // Label and readout styling for the temperature pair are restored together.
    getElement("aFieldLabel")
      .setProperty("text","\u0398=")
      .setProperty("size","20,30")
      .setProperty("foreground","RED")
      .setProperty("font","Arial,BOLD,13");
    getElement("TEMPER_Field")
      .setProperty("format","0.0")
      .setProperty("editable","false")
      .setProperty("size","50,30")
      .setProperty("foreground","RED")
      .setProperty("font","Arial,BOLD,13");
    getElement("aFieldLabel2")
      .setProperty("text","B=")
      .setProperty("size","20,30")
      .setProperty("font","Arial,BOLD,13");
    getElement("aField2")
      .setProperty("format","0.0")
      .setProperty("size","70,30")
      .setProperty("font","Monospaced,BOLD,13");
    getElement("panelRight")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("anglePanel");
    getElement("angleLabel")
      .setProperty("text"," \u0393\u03c9\u03bd\u03af\u03b1:");
    getElement("angleField")
      .setProperty("format","0");
    // The knob's value range and rotation range return to 0 to 180.
    getElement("servoKnob")
      .setProperty("minimum","0")
      .setProperty("maximum","180")
      .setProperty("minimumAngle","0")
      .setProperty("maximumAngle","180")
      .setProperty("size","100,100");
    //
    __t_canBeChanged__ = true;
    // Together with the t flag just above, every variable is unblocked, so the next
    // propagateValues pushes all model values and discards anything left in a blocked widget.
    __dt_canBeChanged__ = true;
    __temperature_canBeChanged__ = true;
    __angle_canBeChanged__ = true;
    __initial_temperature_canBeChanged__ = true;
    __knob_angle_canBeChanged__ = true;
    __magnet_canBeChanged__ = true;
    __led1_canBeChanged__ = true;
    __Hall_canBeChanged__ = true;
    __lm35_canBeChanged__ = true;
    __lm36_canBeChanged__ = true;
    __servo_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __tn_canBeChanged__ = true;
    __tnold_canBeChanged__ = true;
    __tt_canBeChanged__ = true;
    __max_canBeChanged__ = true;
    __HallColor_canBeChanged__ = true;
    __colorRED_canBeChanged__ = true;
    __colorBLUE_canBeChanged__ = true;
    __colorBLACK_canBeChanged__ = true;
    // The superclass reset runs last, after all flags are cleared.
    super.reset();
  }
  
}

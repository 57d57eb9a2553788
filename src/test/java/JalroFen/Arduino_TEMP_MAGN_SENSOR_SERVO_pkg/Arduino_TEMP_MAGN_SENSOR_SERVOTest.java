package JalroFen.Arduino_TEMP_MAGN_SENSOR_SERVO_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** Tests of the program, each through the model as main builds it. */
class Arduino_TEMP_MAGN_SENSOR_SERVOTest {
  /**
   * A fresh directory per test, so each board file starts from setUp's values.
   */
  @TempDir Path dir;
  private Path boardFile;
  /**
   * Receives everything printed, board writes included; assertions read it through printed().
   */
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final PrintStream stdout = System.out;
  /**
   * Saved so tearDown can undo the German format locale that one test sets.
   */
  private final Locale formats = Locale.getDefault(Locale.Category.FORMAT);
  /**
   * The model built last; tearDown pauses it so its timer does not tick into the next test.
   */
  private Arduino_TEMP_MAGN_SENSOR_SERVO model;

  @BeforeEach void setUp() throws Exception {
    boardFile = dir.resolve("board.properties");
    // A2=61 gives the LM35 temperature 500*61/1024 = 29.78515625.
    board(618, 61);
    // The adapter finds the board file only through this property; without it every connect fails.
    System.setProperty("arduino.board", boardFile.toString());
    // Autoflush with UTF-8, so Greek output arrives whole and printed() decodes it with the same
    // charset.
    System.setOut(new PrintStream(out, true, "UTF-8"));
  }

  @AfterEach void tearDown() throws Exception {
    System.setOut(stdout);
    Locale.setDefault(Locale.Category.FORMAT, formats);
    // Null when a test failed before building a model.
    if (model != null) model._pause();
    ControlWindow.setKeepHidden(false);
    // Runs on the event thread and waits, so no dialog or frame stays open into the next test.
    onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  /** Writes the stand-in board's file: port COM3 and the readings of A0 and A2 */
  private void board(int a0, int a2) throws Exception {
    // The adapter rereads this file at each analog read, so a rewrite takes effect on the next
    // step.
    Files.writeString(boardFile, "port=COM3\nA0=" + a0 + "\nA2=" + a2 + "\n");
  }

  /** Builds the model as main does */
  private Arduino_TEMP_MAGN_SENSOR_SERVO start(String... args) {
    // Static setup runs first; the same arguments then reach the model.
    Arduino_TEMP_MAGN_SENSOR_SERVO._common_initialization(args);
    return model = new Arduino_TEMP_MAGN_SENSOR_SERVO(args);
  }

  /**
   * invokeAndWait blocks until the runnable has finished, so later assertions see its effects; an
   * exception inside it comes back wrapped in InvocationTargetException.
   */
  private static void onEdt(Runnable runnable) throws Exception { SwingUtilities.invokeAndWait(runnable); }

  /** One tick of the running simulation: a step, the constraints, the view */
  private void step() throws Exception {
    // Same order as one timer tick with one step per display, run at once instead of after a
    // second.
    onEdt(() -> { model._stepModel(); model._updateModel(); model._view.update(); });
  }

  /** Types the text into the field and presses Enter */
  private static void enter(JTextField field, String text) throws Exception {
    // postActionEvent fires the field's action listeners as Enter does, so the text is parsed and
    // the actions run.
    onEdt(() -> { field.setText(text); field.postActionEvent(); });
  }

  private String printed() { return out.toString(java.nio.charset.StandardCharsets.UTF_8); }

  @Test void connectsAtStartAndReadsTheLm35() {
    start();
    assertEquals(500 * 61 / 1024.0, model.temperature, 1e-9);
    assertEquals(model.temperature, model.initial_temperature);
    assertTrue(model._view.textArea.getText().contains("Arduino connected: COM3"));
    // Connecting puts D9 in servo mode and centres it at 90.
    assertTrue(printed().contains("D9 servo mode\nD9 servo 90\n"));
    assertTrue(model._view.plottingFrame.isShowing());
  }

  @Test void noBoardAlertsAndStaysPaused() throws Exception {
    System.clearProperty("arduino.board");
    start();
    // Waits for events already queued, including the alert that EjsControl.alert posts with
    // invokeLater.
    onEdt(() -> {});
    assertTrue(Double.isNaN(model.temperature));
    assertTrue(model._simulation.isPaused());
    JDialog alert = null;
    // The last showing dialog found is kept.
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isShowing()) alert = (JDialog) window;
    }
    assertEquals("Σφάλμα", alert.getTitle());
    JOptionPane pane = (JOptionPane) alert.getContentPane().getComponent(0);
    // The adapter's text lists every port tried, in order: COM2, then COM3.
    assertTrue(pane.getMessage().toString().startsWith("Το Arduino δεν βρέθηκε:\n  no answer on COM2, COM3"));
  }

  @Test void playStepsOnceASecondUntilPaused() throws Exception {
    start();
    onEdt(() -> model._view.playPauseButton.doClick());
    assertTrue(model._simulation.isPlaying());
    assertTrue(((ImageIcon) model._view.playPauseButton.getIcon()).getDescription().endsWith("pause.gif"));
    // 1600 ms lies between the first tick at 1000 ms and the second at 2000 ms, so exactly one
    // step runs and t reaches 0.5.
    Thread.sleep(1600);
    onEdt(() -> model._view.playPauseButton.doClick());
    assertTrue(model._simulation.isPaused());
    assertEquals(0.5, model.t);
  }

  @Test void lm35SmoothsPrintsPlotsAndTurnsTheServo() throws Exception {
    start();
    onEdt(() -> model._view.Button_lm35.doClick());
    assertTrue(model.lm35);
    // The printed value is tn to one decimal: 0.3*29.785 + 0.7*29.785 = 29.785, shown as 29.8.
    assertTrue(printed().contains("Θερμοκρασία=29.8\n"));
    assertEquals("29.8", model._view.TEMPER_Field.getText());
    board(618, 66);
    step();
    // Smoothing keeps 30 % of the new reading: 0.3*32.2265625 + 0.7*29.78515625 = 30.517578125.
    assertEquals(0.3 * 500 * 66 / 1024.0 + 0.7 * 500 * 61 / 1024.0, model.tn, 1e-9);
    assertEquals(90 - 24, model.angle);
    // One point from the click and one from the step, the second at t=0.5.
    assertEquals(2, model._view.trail_temp.getPoints().size());
    assertArrayEquals(new double[] {0.5, model.tn}, model._view.trail_temp.getPoints().get(1));
  }

  @Test void lm36ReadsTheSameInputWithItsOwnFormula() throws Exception {
    start();
    board(618, 154);
    onEdt(() -> model._view.Button_lm36.doClick());
    // 154/1024*5 = 0.751953125 V; minus 0.5, times 100, gives 25.1953125.
    assertEquals(100 * (154 / 1024.0 * 5 - 0.5), model.temperature, 1e-9);
    assertEquals(0.3 * model.temperature + 0.7 * 500 * 61 / 1024.0, model.tn, 1e-9);
    // The printed and shown value is the smoothed tn: 0.3*25.1953125 + 0.7*29.78515625 =
    // 28.408203125, rounded to 28.4.
    assertTrue(printed().contains("Θερμοκρασία=28.4\n"));
    assertEquals("28.4", model._view.TEMPER_Field.getText());
  }

  @Test void hallFieldPlotsEachBandInItsColour() throws Exception {
    start();
    onEdt(() -> model._view.Hall.doClick());
    // The click reads A0=618, giving 97.65625 Gauss, printed as 97.7.
    assertTrue(printed().contains("Gauss97.7\n"));
    assertEquals("97.7", model._view.aField2.getText());
    // Readings of 618, 518 and 400 fall in three different bands, so each trail holds exactly one
    // point.
    board(518, 61);
    step();
    board(400, 61);
    step();
    assertEquals(1, model._view.Hall_Hight.getPoints().size());
    assertEquals(1, model._view.Hall_zero.getPoints().size());
    assertEquals(1, model._view.Hall_low.getPoints().size());
    // The y range runs from the last reading up to the first, 97.65625.
    double[] range = model._view.plottingPanel.getRange();
    assertEquals(model.magnet, range[2], 1e-9);
    assertEquals(97.65625, range[3], 1e-9);
  }

  @Test void servoFollowsTheKnobAndTheAngleField() throws Exception {
    start();
    onEdt(() -> model._view.servo.doClick());
    enter(model._view.angleField, "45");
    assertEquals(45, model.angle);
    assertEquals(45, model._view.servoKnob.getValue());
    // For 170 no servo line appears: the output ends with the write for 45 and then the knob's 90.
    enter(model._view.angleField, "170");
    Component knob = model._view.servoKnob;
    // A press at half the knob's width sets 90 degrees.
    onEdt(() -> knob.dispatchEvent(new MouseEvent(knob, MouseEvent.MOUSE_PRESSED, 0, 0,
        knob.getWidth() / 2, 0, 1, false, MouseEvent.BUTTON1)));
    assertEquals(90, model.knob_angle);
    assertTrue(printed().endsWith("D9 servo 45\nD9 servo 90\n"), printed());
  }

  @Test void ledBoxWritesPin13() throws Exception {
    start();
    onEdt(() -> model._view.led13.doClick());
    assertTrue(model.led1);
    onEdt(() -> model._view.led13.doClick());
    assertTrue(printed().endsWith("D13 HIGH\nD13 LOW\n"));
  }

  @Test void parameterFieldsTakeNumbersAndRefuseText() throws Exception {
    Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY); // a comma locale: fields still show a point
    start();
    // The field accepts its "dt=" prefix before the number.
    enter(model._view.dt, "dt=2");
    assertEquals(2.0, model.dt);
    // Text that is not a number leaves dt unchanged, and the field is rewritten from the value,
    // with a point even in this comma locale.
    enter(model._view.dt, "two");
    assertEquals(2.0, model.dt);
    assertEquals("dt=2.0", model._view.dt.getText());
    JTextField field = model._view.w;
    // A typed key marks the field as being edited, so the update in the following step leaves its
    // text alone.
    onEdt(() -> field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '5')));
    field.setText("w=0.");
    step();
    assertEquals("w=0.", field.getText());
    enter(field, "0.5");
    // Without the prefix the number is taken as well.
    assertEquals(0.5, model.w);
    enter(model._view.max_Y, "maxY=60");
    assertEquals(60, model.max);
    // max also sets the top of the plot's y range.
    assertEquals(60, model._view.plottingPanel.getRange()[3]);
  }

  @Test void resetRestoresConnectsAgainAndClearsThePlot() throws Exception {
    start();
    onEdt(() -> model._view.Button_lm35.doClick());
    step();
    // Kept to check that reset builds a new adapter.
    Object firstBoard = model.arduino;
    // Reset pauses, resets and initialises the model, then updates it and the view, connecting
    // again on the way.
    onEdt(() -> model._view.resetButton.doClick());
    assertEquals(0, model.t);
    assertFalse(model.lm35);
    assertNotSame(firstBoard, model.arduino);
    assertTrue(model._view.trail_temp.getPoints().isEmpty());
    // split yields one more part than there are occurrences, so the count minus one is 2: one
    // connect at start and one at reset.
    assertEquals(2, model._view.textArea.getText().split("Arduino connected").length - 1);
  }

  @Test void closingZeroesTheAngleAndClosesTheBoard() throws Exception {
    // Set only while the model is built, so only its construction sees launcher mode.
    System.setProperty("org.osp.launcher", "true");
    start();
    System.clearProperty("org.osp.launcher");
    enter(model._view.angleField, "30");
    JFrame frame = (JFrame) model._view.plottingFrame;
    onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    // Launcher mode is static, so it is switched back for later tests.
    OSPRuntime.setLauncherMode(false);
    assertEquals(0, model.angle);
    assertTrue(printed().endsWith("closed COM3\n"));
    // Once the window has closed, the simulation has ended, so play starts no timer.
    model._play();
    assertFalse(model._simulation.isPlaying());
  }

  @Test void optionsOfMain() throws Exception {
    // "none" turns the server port off, read back as -1; -dt sets the model variable;
    // -_noSwingView keeps the window hidden.
    start("-_serverPort", "none", "-dt", "2", "-_lookAndFeel", "metal", "-_noSwingView");
    assertEquals(-1, Arduino_TEMP_MAGN_SENSOR_SERVO._getServerPort());
    assertEquals(2.0, model.dt);
    assertEquals("Metal", UIManager.getLookAndFeel().getName());
    assertFalse(model._view.plottingFrame.isShowing());
    // The flag is static; it is set back so that later models show their view.
    Arduino_TEMP_MAGN_SENSOR_SERVO._sSwingView = true;
    Arduino_TEMP_MAGN_SENSOR_SERVO._common_initialization(new String[] {"-_serverPort", "8"});
    assertEquals(8, Arduino_TEMP_MAGN_SENSOR_SERVO._getServerPort());
  }

  @Test void modelPaneEmbedsInTheCallersFrame() throws Exception {
    JFrame owner = new JFrame();
    // The model is built around the owner frame and hands over its pane for the caller to place.
    Container pane = Arduino_TEMP_MAGN_SENSOR_SERVO.getModelPane(new String[0], owner);
    owner.add(pane);
    onEdt(() -> owner.setVisible(true));
    assertTrue(pane.getComponent(0).getParent().isShowing());
    assertTrue(pane.getComponent(0) instanceof PlottingPanel2D);
    int shownFrames = 0;
    for (java.awt.Frame frame : java.awt.Frame.getFrames()) if (frame.isShowing()) shownFrames++;
    // Only the owner is showing, so the model opens no frame of its own.
    assertEquals(1, shownFrames);
  }

  @Test void appletTakesTheWindowInAndMakesTheMoodleLink() {
    Map<String,String> parameters = new HashMap<>();
    parameters.put("locale", "el");
    LauncherApplet applet = new LauncherApplet(parameters);
    // The applet takes the plotting window in, so the frame is not shown.
    model = new Arduino_TEMP_MAGN_SENSOR_SERVO(null, null, null, applet, null, true);
    // With only a locale parameter there is no Moodle link.
    assertNull(model._simulation.moodle);
    assertEquals(LocaleItem.getLocaleItem("el"), model._simulation.getLocaleItem());
    assertFalse(model._view.plottingFrame.isShowing());
    assertEquals(1, applet.getComponentCount());
    // With all six parameters present, a Moodle link is made.
    for (String name : new String[] {"moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username"}) {
      parameters.put(name, "1");
    }
    // The first model is paused here, since tearDown pauses only the model held last.
    model._pause();
    model = new Arduino_TEMP_MAGN_SENSOR_SERVO(null, null, null, new LauncherApplet(parameters), null, true);
    assertNotNull(model._simulation.moodle);
  }

  @Test void helpPageOfTheLocaleElseTheDefault() {
    // Pages are looked up by name and locale, with "default" as the fallback.
    Arduino_TEMP_MAGN_SENSOR_SERVO._addHtmlPageInfo("help", "default", "default.html", "");
    Arduino_TEMP_MAGN_SENSOR_SERVO._addHtmlPageInfo("help", "el", "el.html", "");
    Arduino_TEMP_MAGN_SENSOR_SERVO._addHtmlPageInfo("help", "no such locale", "none.html", "");
    Arduino_TEMP_MAGN_SENSOR_SERVO._addHtmlPageInfo("greek only", "el", "el.html", "");
    assertEquals("el.html", Arduino_TEMP_MAGN_SENSOR_SERVO._getHtmlPageClassInfo("help", LocaleItem.getLocaleItem("el")).url);
    // fr has no page of its own, so the default page is given, not the one under the unknown
    // locale.
    assertEquals("default.html", Arduino_TEMP_MAGN_SENSOR_SERVO._getHtmlPageClassInfo("help", LocaleItem.getLocaleItem("fr")).url);
    // With no default for this name, a locale without a page gets null.
    assertNull(Arduino_TEMP_MAGN_SENSOR_SERVO._getHtmlPageClassInfo("greek only", LocaleItem.getLocaleItem("fr")));
    assertNull(Arduino_TEMP_MAGN_SENSOR_SERVO._getHtmlPageClassInfo("other", LocaleItem.getLocaleItem("el")));
  }

  @Test void pagesSwitchOffUntilReset() throws Exception {
    start();
    onEdt(() -> model._view.Hall.doClick());
    // With both pages off, a step changes neither t nor magnet, though A0 now reads 400.
    model._setPageEnabled("Evol Page", false);
    model._setPageEnabled("FixRel Page", false);
    // An unknown name only prints a warning.
    model._setPageEnabled("Evol", false);
    board(400, 61);
    step();
    assertEquals(0, model.t);
    assertEquals(97.65625, model.magnet, 1e-9);
    assertTrue(printed().contains("_setPageEnabled() warning. Page not found: Evol\n"));
    // Reset turns the pages on again, so the next step advances t to 0.5.
    model._reset();
    step();
    assertEquals(0.5, model.t);
  }

  @Test void localeSetsTheTexts() throws Exception {
    start();
    // Cleared so that the texts seen afterwards can only come from the locale change.
    model._view.aFieldLabel.setText("");
    ((JFrame) model._view.plottingFrame).setTitle("");
    // setLocaleItem calls setViewLocale, which the model overrides to set its texts.
    model._simulation.setLocaleItem(LocaleItem.getLocaleItem("default"), false);
    assertEquals("Θ=", model._view.aFieldLabel.getText());
    assertTrue(((JFrame) model._view.plottingFrame).getTitle().startsWith("ARDUINO Αισθητήρες"));
  }
}

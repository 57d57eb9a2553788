// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library;

import java.lang.reflect.Field;
import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * Stand-in for the runtime's simulation: it resets, plays and pauses its model and keeps its
 * view up to date.
 */
public abstract class Simulation {
  public VideoUtil videoUtil;
  /** the link to a Moodle server, when the applet gives one */
  public MoodleConnection moodle;

  private Model model;
  private View view;
  private boolean autoplay, ended;
  /** model steps for each view update */
  private int stepsPerDisplay = 1;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");
  /** ticks while the simulation plays */
  private final Timer timer = new Timer(1000, e -> step());

  /** This stand-in reads none of the runtime's own files, nor a codebase, and runs the same under the authoring tool */
  public static void setPathToLibrary(String path) {}

  public void setModel(Model model) {
    this.model = model;
    if (model._isApplet()) initMoodle();
  }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setCodebase(URL codebase) {}
  public void setUnderEjs(boolean underEjs) {}
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }

  public void play() {
    if (!ended) timer.start();
  }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  /** Stops for good */
  public void setEnded() {
    ended = true;
    pause();
  }

  /** The second action of every control: the model follows a user change */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** Sets each public model variable named by a "-name value" pair */
  public void processArguments(String[] args) {
    for (int i = 0; args != null && i + 1 < args.length; i++) {
      if (!args[i].startsWith("-")) continue;
      try {
        Field field = model.getClass().getField(args[i].substring(1));
        Class<?> type = field.getType();
        String value = args[i + 1];
        if (type == double.class) field.setDouble(model, Double.parseDouble(value));
        else if (type == int.class) field.setInt(model, Integer.parseInt(value));
        else if (type == boolean.class) field.setBoolean(model, Boolean.parseBoolean(value));
        else continue;
        i++;
      } catch (NoSuchFieldException ex) { // left to the model's own options
      } catch (Exception ex) {
        System.err.println("Bad value for " + args[i] + ": " + ex);
      }
    }
    view.update();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public void setLocaleItem(LocaleItem item, boolean refresh) {
    localeItem = item;
    setViewLocale();
  }

  /** Sets the view's texts for the locale; a model overrides it */
  protected void setViewLocale() {}

  /** This model registers no description pages */
  public void recreateDescriptionPanel() {}

  /** The model's applet, once the model runs in one */
  public LauncherApplet initMoodle() { return model._getApplet(); }
}

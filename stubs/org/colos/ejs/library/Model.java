// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library;

import javax.swing.JTextArea;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

/**
 * Stand-in for the simulation runtime's model: the base of a model class, driven by its
 * Simulation.
 */
public abstract class Model {
  public static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  /** set by a page to break the current step */
  protected boolean __shouldBreak;

  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem localeItem);

  public Simulation getSimulation() { return _getSimulation(); }

  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _reset() { getSimulation().reset(); }

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }

  /** Prints the text on standard output and as a line of the view's information area */
  public void _println(String text) {
    System.out.println(text);
    ((JTextArea) _getView().getElement("textArea").getObject()).append(text + "\n");
  }
}

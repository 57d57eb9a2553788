// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Stand-in for the applet host (a browser is not rebuilt): a panel that holds its page
 * parameters and takes a model's window in.
 */
public class LauncherApplet extends JPanel {
  private final Map<String,String> parameters;

  public LauncherApplet(Map<String,String> parameters) {
    super(new BorderLayout());
    this.parameters = parameters;
  }

  public String getParameter(String name) { return parameters.get(name); }

  /** Takes the contents of the model's window into this panel; the window is then not shown */
  public void captureWindow(Model model, String windowName) {
    add(model._getView().getComponent(windowName), BorderLayout.CENTER);
  }
}

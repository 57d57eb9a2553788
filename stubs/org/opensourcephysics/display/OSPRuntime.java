// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Stand-in for the runtime settings: the look and feel and the launcher mode. */
public class OSPRuntime {
  /** true when a launcher runs the program, which closing a window must not end */
  private static boolean launcherMode;

  public static void setLauncherMode(boolean mode) { launcherMode = mode; }
  public static boolean isLauncherMode() { return launcherMode; }

  /**
   * Sets the look and feel by class name, or by the name of an installed one in any case. An
   * unknown name is reported and the default is kept.
   */
  public static void setLookAndFeel(boolean decorate, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception ex) {
      System.err.println("Unknown look and feel " + name + ": " + ex);
    }
  }
}

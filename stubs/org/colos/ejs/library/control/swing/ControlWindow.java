// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the runtime's window element. While windows are kept hidden, a window asked to
 * be visible waits until they are not.
 */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> waiting = new ArrayList<>();

  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    if (hidden) return;
    for (ControlWindow window : waiting) window.show(true);
    waiting.clear();
  }

  /** Shows the window now, or once windows are no longer kept hidden */
  protected void setVisible(boolean visible) {
    waiting.remove(this);
    if (visible && keepHidden) waiting.add(this);
    else show(visible);
  }

  protected abstract void show(boolean visible);
}

// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the runtime's view: what the model, its simulation and the applet ask of it.
 */
public interface View {
  Component getComponent(String name);
  ControlElement getElement(String name);
  void update();
  void reset();
}

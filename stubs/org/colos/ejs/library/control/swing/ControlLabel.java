// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the runtime's label element. */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override public Object getObject() { return label; }
}

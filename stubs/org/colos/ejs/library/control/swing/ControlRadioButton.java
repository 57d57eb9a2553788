// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

/** Stand-in for the runtime's radio button element: it toggles on its own, as a check box does. */
public class ControlRadioButton extends ControlCheckBox {
  public ControlRadioButton() { super(new JRadioButton()); }
}

// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the runtime's check box element: a click toggles its boolean variable, then runs
 * actionon or actionoff.
 */
public class ControlCheckBox extends ControlElement {
  private final JToggleButton button;

  public ControlCheckBox() { this(new JCheckBox()); }

  protected ControlCheckBox(JToggleButton button) {
    this.button = button;
    button.addActionListener(e -> changed(button.isSelected(), button.isSelected() ? "actionon" : "actionoff"));
  }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, String value) {
    if (property.equals("variable") || property.equals("selected")) button.setSelected(Boolean.parseBoolean(value));
    else super.set(property, value);
  }
}

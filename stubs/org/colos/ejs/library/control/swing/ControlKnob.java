// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.swing.Knob;

/** Stand-in for the runtime's knob element: a dial bound to its variable. */
public class ControlKnob extends ControlElement {
  private final Knob knob = new Knob();

  public ControlKnob() { knob.setOnChange(() -> changed(knob.getValue(), "action")); }

  @Override public Object getObject() { return knob; }

  @Override protected void set(String property, String value) {
    switch (property) {
      case "variable": knob.setValue(Double.parseDouble(value)); break;
      case "minimum": case "maximum": case "minimumAngle": case "maximumAngle":
        knob.setRange(number("minimum", 0), number("maximum", 1), number("minimumAngle", 0), number("maximumAngle", 180));
        break;
      default: super.set(property, value);
    }
  }

  /** A property's constant value, or the default */
  private double number(String property, double orElse) {
    String value = values.get(property);
    return value == null ? orElse : Double.parseDouble(value);
  }
}

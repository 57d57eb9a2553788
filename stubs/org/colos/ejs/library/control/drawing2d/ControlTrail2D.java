// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.drawing2d;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;

/**
 * Stand-in for the runtime's trail element: at each view update, while active, it adds the point
 * (inputX, inputY). A reset clears it.
 */
public class ControlTrail2D extends ControlElement {
  private final ElementTrail trail = new ElementTrail();
  private double inputX = Double.NaN, inputY = Double.NaN;
  private boolean active = true;

  @Override public Object getObject() { return trail; }
  @Override public Component getComponent() { return null; }

  @Override protected void refresh() {
    super.refresh();
    if (active) trail.addPoint(inputX, inputY);
  }

  @Override public void reset() { trail.clear(); }

  @Override protected void set(String property, String value) {
    switch (property) {
      case "parent": super.set(property, value); break;
      case "inputX": inputX = Double.parseDouble(value); break;
      case "inputY": inputY = Double.parseDouble(value); break;
      case "active": active = Boolean.parseBoolean(value); break;
      case "visible": trail.setVisible(Boolean.parseBoolean(value)); break;
      case "norepeat": trail.setNoRepeat(Boolean.parseBoolean(value)); break;
      case "connected": trail.setConnected(Boolean.parseBoolean(value)); break;
      case "lineColor": trail.setColor(color(value)); break;
      case "lineWidth": trail.setLineWidth(Float.parseFloat(value)); break;
      default:
    }
  }
}

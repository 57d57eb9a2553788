// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** Stand-in for the runtime's plotting panel element: its trails are its children. */
public class ControlPlottingPanel extends ControlElement {
  private static final List<String> BOUNDS = List.of("minimumX", "maximumX", "minimumY", "maximumY");
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override public Object getObject() { return panel; }

  @Override protected void addChild(ControlElement child) { panel.addTrail((ElementTrail) child.getObject()); }

  @Override protected void set(String property, String value) {
    if (property.equals("title")) panel.setTitle(value);
    else if (BOUNDS.contains(property)) panel.bounds[BOUNDS.indexOf(property)] = Double.parseDouble(value);
    else if (property.startsWith("autoscale")) panel.autoscale[property.endsWith("X") ? 0 : 1] = Boolean.parseBoolean(value);
    else super.set(property, value);
    panel.repaint();
  }
}

// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the runtime's panel element: a container with a layout and a border. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override public Object getObject() { return panel; }

  @Override protected void set(String property, String value) {
    if (property.equals("borderType")) {
      panel.setBorder(BorderFactory.createEtchedBorder(value.startsWith("LOWERED") ? EtchedBorder.LOWERED : EtchedBorder.RAISED));
    } else super.set(property, value);
  }
}

// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** Stand-in for the runtime's button element: a click runs its action. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> click()); }

  protected void click() { changed(null, "action"); }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, String value) {
    if (property.equals("image")) button.setIcon(ResourceLoader.getIcon(value));
    else super.set(property, value);
  }
}

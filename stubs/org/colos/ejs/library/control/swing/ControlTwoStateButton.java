// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the runtime's two-state button element. While its variable is true it shows
 * imageOn and a click runs actionOn; while false, imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean state;
  /** the images, loaded once when they are set */
  private Icon iconOn, iconOff;

  @Override protected void click() { changed(state, state ? "actionOn" : "actionOff"); }

  @Override protected void set(String property, String value) {
    switch (property) {
      case "variable": state = Boolean.parseBoolean(value); break;
      case "imageOn": iconOn = ResourceLoader.getIcon(value); break;
      case "imageOff": iconOff = ResourceLoader.getIcon(value); break;
      default: super.set(property, value);
    }
    button.setIcon(state ? iconOn : iconOff);
  }
}

// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the runtime's two-state button element. While its variable is true it shows
 * imageOn and a click runs actionOn; while false, imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean state;

  @Override protected void click() { changed(state, state ? "actionOn" : "actionOff"); }

  @Override protected void set(String property, String value) {
    switch (property) {
      case "variable": state = Boolean.parseBoolean(value); break;
      case "imageOn": case "imageOff": break;
      default: super.set(property, value);
    }
    String image = values.get(state ? "imageOn" : "imageOff");
    if (image != null) button.setIcon(ResourceLoader.getIcon(image));
  }
}

// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JLabel;

/**
 * Stand-in for an element of the runtime's view. A property value that names a view variable,
 * or a "%target.method()%" call, is bound: it is read again at each update. Any other value is
 * a constant.
 */
public abstract class ControlElement {
  EjsControl control;
  protected String name;
  /** the view variable that the element shows and the user changes */
  protected String variable;
  /** the last constant value of each property */
  protected final Map<String,String> values = new HashMap<>();
  /** each bound property, with its variable or call */
  private final Map<String,String> bound = new LinkedHashMap<>();

  public ControlElement setProperty(String property, String value) {
    if (property.equals("variable")) variable = value;
    if (property.equals("variable") || value.matches("%.*%") || control.isVariable(value)) {
      bound.put(property, value);
    } else {
      bound.remove(property);
      values.put(property, value);
      set(property, value);
    }
    return this;
  }

  /** The element's own object, such as a Swing component */
  public abstract Object getObject();

  public Component getComponent() { return (Component) getObject(); }

  /** The component that a caller takes in */
  protected Component takeComponent() { return getComponent(); }

  /** The name of the window that a caller takes in */
  protected String getDocument() { return control.document; }

  protected static int getDefaultScreen() { return EjsControl.defaultScreen; }

  /** Runs a "target.method()" call of the view */
  protected Object invoke(String call) { return control.invoke(call); }

  protected Container getContainer() { return (Container) getComponent(); }

  protected void addChild(ControlElement child) {
    String position = child.values.get("position");
    getContainer().add(child.getComponent(),
        position == null ? null : position.substring(0, 1).toUpperCase() + position.substring(1));
    getContainer().revalidate();
  }

  /** Follows the table: each bound property takes its variable's value or its call's result */
  protected void refresh() {
    for (Map.Entry<String,String> entry : bound.entrySet()) {
      String source = entry.getValue();
      Object value = source.startsWith("%") ? invoke(source.substring(1, source.length() - 1))
          : control.getObject(source);
      set(entry.getKey(), String.valueOf(value));
    }
  }

  public void reset() {}

  /** A user change of the element's variable; then its action and second action run */
  protected void changed(Object value, String action) {
    control.userChange(variable, value, values.get(action), values.get("_ejs_SecondAction_"));
  }

  /** Sets a property to a value given as text */
  protected void set(String property, String value) {
    Component component = getComponent();
    switch (property) {
      case "parent": control.getElement(value).addChild(this); break;
      case "size": component.setPreferredSize(dimension(value)); break;
      case "visible": component.setVisible(Boolean.parseBoolean(value)); break;
      case "background": component.setBackground(color(value)); break;
      case "foreground": component.setForeground(color(value)); break;
      case "font":
        String[] font = value.split(",");
        component.setFont(new Font(font[0], font[1].equals("BOLD") ? Font.BOLD
            : font[1].equals("ITALIC") ? Font.ITALIC : Font.PLAIN, Integer.parseInt(font[2])));
        break;
      case "text":
        if (component instanceof JLabel) ((JLabel) component).setText(value);
        else if (component instanceof AbstractButton) ((AbstractButton) component).setText(value);
        break;
      case "layout":
        Container container = getContainer();
        if (value.equals("VBOX")) container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
        else if (value.startsWith("FLOW:")) { // FLOW:align,hgap,vgap
          String[] flow = value.substring(5).split(",");
          container.setLayout(new FlowLayout(flow[0].equals("left") ? FlowLayout.LEFT : flow[0].equals("right")
              ? FlowLayout.RIGHT : FlowLayout.CENTER, Integer.parseInt(flow[1]), Integer.parseInt(flow[2])));
        }
        else container.setLayout(new BorderLayout());
        break;
      default:
    }
  }

  /** "w,h" */
  protected static Dimension dimension(String value) {
    String[] size = value.split(",");
    return new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
  }

  /** A colour name such as RED or green, or "r,g,b,a" */
  public static Color color(String value) {
    String[] rgba = value.split(",");
    if (rgba.length < 3) {
      try {
        return (Color) Color.class.getField(value).get(null);
      } catch (ReflectiveOperationException ex) {
        return Color.BLACK;
      }
    }
    return new Color(Integer.parseInt(rgba[0].trim()), Integer.parseInt(rgba[1].trim()),
        Integer.parseInt(rgba[2].trim()), rgba.length > 3 ? Integer.parseInt(rgba[3].trim()) : 255);
  }
}

// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;

/**
 * Stand-in for the runtime's view control: a table of view variables, the elements bound to
 * them, and the calls that their actions make on the model and the simulation.
 */
public abstract class EjsControl {
  /** the screen that windows open on */
  static int defaultScreen;
  private final Simulation simulation;
  /** the window that a caller takes in, which is not shown by itself */
  final String document;
  /** the caller's frame, the parent of alerts */
  private final Frame mainFrame;
  private final Map<String,Object> values = new HashMap<>();
  private final Map<String,Object> targets = new HashMap<>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<>();
  /** the variables that the model reads back after a user change */
  private final Set<String> listened = new HashSet<>();
  private boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String document, Frame mainFrame) {
    this.simulation = simulation;
    this.document = document;
    this.mainFrame = mainFrame;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public abstract void propagateValues();
  public abstract void read(String variable);

  public void initialize() {}
  public void addElementsMenuEntries() {}
  /** This stand-in loads nothing from a codebase */
  public void setUserCodebase(URL codebase) {}
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void addListener(String variable) { listened.add(variable); }

  public void setValue(String variable, double value) { values.put(variable, value); }
  public void setValue(String variable, int value) { values.put(variable, value); }
  public void setValue(String variable, boolean value) { values.put(variable, value); }
  public void setValue(String variable, Object value) { values.put(variable, value); }
  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }
  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }
  public Object getObject(String variable) { return values.get(variable); }
  boolean isVariable(String name) { return values.containsKey(name); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }
  public ControlElement getElement(String name) { return elements.get(name); }
  public ControlElement getConfigurableElement(String name) { return getElement(name); }
  public Component getComponent(String name) { return getElement(name).takeComponent(); }

  /** Pushes the model's values into the table, then every element follows the table */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** Shows a dialog that does not block the program */
  public void alert(String elementName, String title, String message) {
    ControlElement element = elements.get(elementName);
    Component parent = mainFrame != null || element == null ? mainFrame : element.getComponent();
    SwingUtilities.invokeLater(() -> {
      JDialog dialog = new JOptionPane(message, JOptionPane.WARNING_MESSAGE).createDialog(parent, title);
      dialog.setModal(false);
      dialog.setVisible(true);
    });
  }

  /** A user change: the variable takes the value, the model reads it, then the actions run */
  void userChange(String variable, Object value, String... actions) {
    if (variable != null) {
      values.put(variable, value);
      if (listened.contains(variable)) read(variable);
    }
    if (!updateSimulation) return;
    for (String action : actions) if (action != null) invoke(action);
  }

  /** Calls "target.method()" on a target, or "method()" on the simulation, and gives its result */
  Object invoke(String call) {
    int dot = call.indexOf('.');
    Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot));
    try {
      Method method = target.getClass().getMethod(call.substring(dot + 1, call.indexOf('(')));
      method.setAccessible(true);
      return method.invoke(target);
    } catch (ReflectiveOperationException ex) {
      throw new IllegalStateException("Cannot run " + call, ex);
    }
  }
}

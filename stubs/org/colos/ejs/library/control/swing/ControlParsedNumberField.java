// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the runtime's number field element. It shows its variable through a DecimalFormat
 * pattern; Enter sets the variable from the number typed, with or without the pattern's prefix.
 * Text that is no number is refused and the variable is shown again.
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  /** the digits are shown with the default locale's decimal separator */
  private DecimalFormat format = new DecimalFormat("0.###");
  /** the variable's value as last shown */
  private String shown = "";
  /** true while the user types, when an update leaves the text alone */
  private boolean typing;

  public ControlParsedNumberField() {
    field.addKeyListener(new KeyAdapter() {
      @Override public void keyTyped(KeyEvent event) { typing = event.getKeyChar() != '\n'; }
    });
    field.addActionListener(e -> enter());
  }

  @Override public Object getObject() { return field; }

  private void enter() {
    typing = false;
    String text = field.getText().trim();
    if (text.startsWith(format.getPositivePrefix())) text = text.substring(format.getPositivePrefix().length());
    try {
      changed(Double.parseDouble(text), "action");
    } catch (NumberFormatException ex) {
      java.awt.Toolkit.getDefaultToolkit().beep();
      show(shown);
    }
  }

  private void show(String value) {
    shown = value;
    if (!typing) field.setText(value.equals("NaN") ? value : format.format(Double.parseDouble(value)));
  }

  @Override protected void set(String property, String value) {
    switch (property) {
      case "variable": show(value); break;
      case "format": format = new DecimalFormat(value); if (!shown.isEmpty()) show(shown); break;
      case "editable": field.setEditable(Boolean.parseBoolean(value)); break;
      default: super.set(property, value);
    }
  }
}

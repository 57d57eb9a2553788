// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.DefaultCaret;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the runtime's text area element: a scrolling text area with a titled border. */
public class ControlTextArea extends ControlElement {
  private final JTextArea textArea = new JTextArea();
  private final JScrollPane scrollPane = new JScrollPane(textArea);

  public ControlTextArea() {
    textArea.setEditable(false);
    // the newest line stays in sight, whichever thread appends it
    ((DefaultCaret) textArea.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
  }

  @Override public Object getObject() { return textArea; }
  @Override public Component getComponent() { return scrollPane; }

  @Override protected void set(String property, String value) {
    if (property.equals("title")) scrollPane.setBorder(BorderFactory.createTitledBorder(value));
    else super.set(property, value);
  }
}

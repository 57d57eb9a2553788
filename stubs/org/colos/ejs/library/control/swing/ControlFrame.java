// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.opensourcephysics.display.OSPRuntime;

/**
 * Stand-in for the runtime's frame element. Closing it runs its onClosing action; with "exit"
 * true the model then frees its memory and, out of launcher mode, the program ends. A frame
 * whose contents a caller takes in is not shown.
 */
public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  /** true once a caller has taken the contents in */
  private boolean taken;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) { close(); }
    });
  }

  @Override public Object getObject() { return frame; }
  @Override protected Container getContainer() { return frame.getContentPane(); }

  @Override protected Component takeComponent() {
    taken = true;
    setVisible(false);
    return frame.getContentPane();
  }

  @Override protected void show(boolean visible) {
    frame.setVisible(visible && !taken && !name.equals(getDocument()));
  }

  @Override protected void set(String property, String value) {
    switch (property) {
      case "title": frame.setTitle(value); break;
      case "visible": setVisible(Boolean.parseBoolean(value)); break;
      case "size": frame.setSize(dimension(value)); break;
      case "location":
        Rectangle screen = screenBounds();
        String[] xy = value.split(",");
        frame.setLocation(screen.x + Integer.parseInt(xy[0].trim()), screen.y + Integer.parseInt(xy[1].trim()));
        break;
      default: super.set(property, value);
    }
  }

  /** The bounds of the default screen, or of the first one where there is no such screen */
  private static Rectangle screenBounds() {
    java.awt.GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = getDefaultScreen();
    return screens[screen >= 0 && screen < screens.length ? screen : 0].getDefaultConfiguration().getBounds();
  }

  private void close() {
    String onClosing = values.get("onClosing");
    if (onClosing != null) invoke(onClosing);
    if (!Boolean.parseBoolean(values.get("exit"))) return;
    invoke("_model._freeMemory()");
    frame.dispose();
    if (!OSPRuntime.isLauncherMode()) System.exit(0);
  }
}

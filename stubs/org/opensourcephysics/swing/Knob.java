// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.opensourcephysics.swing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Stand-in for the knob: a dial whose value runs from minimum to maximum as its pointer turns
 * from minimumAngle to maximumAngle, in degrees clockwise from the left. Clicking or dragging
 * on the dial sets the value.
 */
public class Knob extends JComponent {
  private double value, minimum, maximum = 1, minimumAngle, maximumAngle = 180;
  /** runs after the user sets the value */
  private Runnable onChange = () -> {};

  public Knob() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent event) { turnTo(event); }
      @Override public void mouseDragged(MouseEvent event) { turnTo(event); }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void setRange(double minimum, double maximum, double minimumAngle, double maximumAngle) {
    this.minimum = minimum;
    this.maximum = maximum;
    this.minimumAngle = minimumAngle;
    this.maximumAngle = maximumAngle;
    repaint();
  }

  public void setValue(double value) {
    this.value = value;
    repaint();
  }

  public double getValue() { return value; }

  public void setOnChange(Runnable onChange) { this.onChange = onChange; }

  private void turnTo(MouseEvent event) {
    double above = Math.toDegrees(Math.atan2(getHeight() / 2.0 - event.getY(), event.getX() - getWidth() / 2.0));
    if (above < -90) above += 360; // below the centre on the left counts as the start
    double angle = Math.max(minimumAngle, Math.min(maximumAngle, 180 - above));
    setValue(minimum + (angle - minimumAngle) / (maximumAngle - minimumAngle) * (maximum - minimum));
    onChange.run();
  }

  @Override protected void paintComponent(Graphics graphics) {
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    int size = Math.min(getWidth(), getHeight()) - 8, cx = getWidth() / 2, cy = getHeight() / 2;
    g.setColor(Color.LIGHT_GRAY);
    g.fillOval(cx - size / 2, cy - size / 2, size, size);
    g.setColor(Color.DARK_GRAY);
    g.drawOval(cx - size / 2, cy - size / 2, size, size);
    double angle = minimumAngle + (value - minimum) / (maximum - minimum) * (maximumAngle - minimumAngle);
    double direction = Math.toRadians(180 - angle);
    g.setStroke(new BasicStroke(3));
    g.setColor(Color.RED);
    g.drawLine(cx, cy, cx + (int) (Math.cos(direction) * size / 2), cy - (int) (Math.sin(direction) * size / 2));
  }
}

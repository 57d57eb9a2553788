// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Stand-in for a plotting panel: its title, axes with numbers, and its trails. With autoscale
 * off, a bound that is set holds and one that is not follows the data; with autoscale on, the
 * range fits the points.
 */
public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 50, RIGHT = 20, TOP = 30, BOTTOM = 30, TICKS = 5;
  private final List<ElementTrail> trails = new ArrayList<>();
  private String title = "";
  /** whether the x and the y range fit the points */
  public final boolean[] autoscale = new boolean[2];
  /** the bounds that are set: minimum x, maximum x, minimum y, maximum y; NaN where they follow the data */
  public final double[] bounds = {Double.NaN, Double.NaN, Double.NaN, Double.NaN};

  public PlottingPanel2D() { setBackground(Color.WHITE); }

  public void addTrail(ElementTrail trail) {
    trails.add(trail);
    trail.panel = this;
  }

  public void setTitle(String title) { this.title = title; repaint(); }

  /** The range shown: {minimum x, maximum x, minimum y, maximum y} */
  public double[] getRange() {
    double[] data = {Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
    for (ElementTrail trail : trails) {
      if (!trail.visible) continue;
      for (double[] point : trail.points) {
        for (int axis = 0; axis < 2; axis++) {
          data[2 * axis] = Math.min(data[2 * axis], point[axis]);
          data[2 * axis + 1] = Math.max(data[2 * axis + 1], point[axis]);
        }
      }
    }
    double[] range = new double[4];
    for (int axis = 0; axis < 2; axis++) {
      for (int end = 2 * axis; end < 2 * axis + 2; end++) {
        range[end] = autoscale[axis] || Double.isNaN(bounds[end]) ? data[end] : bounds[end];
        if (Double.isInfinite(range[end])) range[end] = end % 2 == 0 ? 0 : 1;
      }
      if (range[2 * axis + 1] <= range[2 * axis]) range[2 * axis + 1] = range[2 * axis] + 1;
    }
    return range;
  }

  @Override protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double[] range = getRange();
    int width = getWidth() - LEFT - RIGHT, height = getHeight() - TOP - BOTTOM;
    g.setColor(Color.BLACK);
    g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, TOP - 10);
    g.drawRect(LEFT, TOP, width, height);
    for (int i = 0; i <= TICKS; i++) {
      int x = LEFT + width * i / TICKS, y = TOP + height - height * i / TICKS;
      g.drawString(label(range[0] + (range[1] - range[0]) * i / TICKS), x - 10, TOP + height + 15);
      g.drawString(label(range[2] + (range[3] - range[2]) * i / TICKS), 5, y + 5);
      g.drawLine(x, TOP + height, x, TOP + height - 4);
      g.drawLine(LEFT, y, LEFT + 4, y);
    }
    g.clipRect(LEFT, TOP, width + 1, height + 1);
    for (ElementTrail trail : trails) {
      if (!trail.visible) continue;
      g.setColor(trail.color);
      g.setStroke(new BasicStroke(trail.lineWidth));
      int[] last = null;
      for (double[] point : trail.points) {
        int[] at = {LEFT + (int) ((point[0] - range[0]) / (range[1] - range[0]) * width),
            TOP + height - (int) ((point[1] - range[2]) / (range[3] - range[2]) * height)};
        if (trail.connected && last != null) g.drawLine(last[0], last[1], at[0], at[1]);
        else g.drawLine(at[0], at[1], at[0], at[1]);
        last = at;
      }
    }
  }

  private static String label(double value) {
    return String.format(Math.abs(value) >= 100 ? "%.0f" : "%.1f", value);
  }
}

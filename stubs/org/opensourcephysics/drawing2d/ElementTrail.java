// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a trail of points in a plotting panel. A NaN point is not kept; with norepeat, a
 * point equal to the last one is not added either.
 */
public class ElementTrail {
  final List<double[]> points = new ArrayList<>();
  boolean visible = true, connected = true, noRepeat;
  Color color = Color.BLACK;
  float lineWidth = 1;
  /** the panel that draws the trail */
  PlottingPanel2D panel;

  public void addPoint(double x, double y) {
    if (Double.isNaN(x) || Double.isNaN(y)) return;
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] {x, y});
    if (panel != null) panel.repaint();
  }

  public List<double[]> getPoints() { return points; }

  public void clear() {
    points.clear();
    if (panel != null) panel.repaint();
  }

  public void setVisible(boolean visible) { this.visible = visible; }
  public void setConnected(boolean connected) { this.connected = connected; }
  public void setNoRepeat(boolean noRepeat) { this.noRepeat = noRepeat; }
  public void setColor(Color color) { this.color = color; }
  public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }
}

// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.colos.ejs.library;

/**
 * Stand-in for the link to a Moodle server, which is not rebuilt: it keeps the applet and the
 * simulation it was made for.
 */
public class MoodleConnection {
  public final LauncherApplet applet;
  public final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}

// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package es.uhu.ejs.hardware.arduino;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.colos.ejs.library.Model;

/**
 * Stand-in for the Arduino board (a device, not rebuilt). The setting -Darduino.board=FILE names
 * a properties file: its port= line is the serial port the board answers on, and A0=, A2=, ...
 * are the 10-bit readings of its analog pins, read again at each call. Writes are printed.
 */
public class ArduinoAdapter {
  /** the ports that were tried without an answer */
  private final List<String> tried = new ArrayList<>();
  /** the port connected, null while there is none */
  private String port;

  public ArduinoAdapter(Model model) {}

  /** The board file, or null where there is none */
  private static Properties board() {
    String file = System.getProperty("arduino.board");
    if (file == null) return null;
    try (Reader reader = new FileReader(file)) {
      Properties board = new Properties();
      board.load(reader);
      return board;
    } catch (IOException ex) {
      return null;
    }
  }

  public boolean connectSerial(String name) {
    Properties board = board();
    if (board != null && name.equals(board.getProperty("port", "").trim())) port = name;
    else tried.add(name);
    return port != null;
  }

  public void setDigitalServoMode(int pin) { print("D" + pin + " servo mode"); }

  /** The 10-bit reading of an analog pin, 0 while not connected */
  public int readAnalog(int pin) {
    Properties board = port == null ? null : board();
    return board == null ? 0 : Integer.parseInt(board.getProperty("A" + pin, "0").trim());
  }

  public void writeDigitalServo(int pin, int angle) { print("D" + pin + " servo " + angle); }

  public void writeDigital(int pin, boolean high) { print("D" + pin + (high ? " HIGH" : " LOW")); }

  public void close() {
    print("closed " + port);
    port = null;
  }

  /** Prints what the board is told, while it is connected */
  private void print(String line) {
    if (port != null) System.out.println(line);
  }

  @Override public String toString() {
    return port != null ? port : "no answer on " + String.join(", ", tried);
  }
}

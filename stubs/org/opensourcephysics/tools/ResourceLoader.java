// A stand-in for outside code that no registry serves here: see README.md, "Stand-ins".
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/** Stand-in for the resource loader: images come from the class path, then the search paths. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The image at the path, or null where there is none */
  public static ImageIcon getIcon(String path) {
    URL url = ResourceLoader.class.getResource(path);
    if (url != null) return new ImageIcon(url);
    for (String searchPath : searchPaths) {
      File file = new File(searchPath, path);
      if (file.isFile()) return new ImageIcon(file.getPath());
    }
    return null;
  }
}

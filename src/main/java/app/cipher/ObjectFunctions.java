package app.cipher;

import app.logging3.StringUtils;

/** The version number of a track file found on the device. */
public class ObjectFunctions {

  /**
   * The id at the end of the path, negated so that it marks a local file (see Track.updateVersion),
   * or -1 when the path ends in none.
   */
  public static long versionFromPath(String path) {
    try {
      return -StringUtils.pathToLong(path);
    } catch (Exception e) {
      return -1L;
    }
  }
}

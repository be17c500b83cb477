/*
 * Thin wrappers over java.io.File calls that ThumbStreamOpener uses to resolve and check files; a
 * substitute can be passed to its constructor.
 */
package app.thumbnail;

import java.io.File;

class FileSystem {
  public boolean exists(File file) {
    return file.exists();
  }

  public File toFile(String path) {
    return new File(path);
  }

  public long length(File file) {
    return file.length();
  }
}

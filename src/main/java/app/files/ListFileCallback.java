/*
 * Passes each file reported through FileOps.Listener to FileStore.Operations.addToList, together
 * with the list given at construction.
 */
package app.files;

import java.io.File;
import java.util.List;

import app.fileops.FileOps;

public final class ListFileCallback implements FileOps.Listener {
  public final List fileList;

  public ListFileCallback(List fileList) {
    this.fileList = fileList;
  }

  @Override
  public final void onFile(File file) {
    ContentListCallbacks.FileStore.Operations.addToList(fileList, file);
  }
}

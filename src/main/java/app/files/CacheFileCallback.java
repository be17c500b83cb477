/*
 * Receives each file reported through FileOps.Listener and passes it to
 * FileStore.Operations.cache, together with the store and policy fixed at construction.
 */
package app.files;

import java.io.File;

import app.fileops.FileOps;

public final class CacheFileCallback implements FileOps.Listener {
  public final CachePolicy policy;
  public final ContentListCallbacks.FileStore cacheStore;

  public CacheFileCallback(ContentListCallbacks.FileStore cacheStore, CachePolicy policy) {
    this.cacheStore = cacheStore;
    this.policy = policy;
  }

  @Override
  public final void onFile(File file) {
    ContentListCallbacks.FileStore.Operations.cache(cacheStore, policy, file);
  }
}

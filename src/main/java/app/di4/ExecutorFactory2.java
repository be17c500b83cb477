package app.di4;

import app.cipher.TrackDatabase;
import app.downloadqueue.DownloadQueueSource;
import inject.Factory;
import inject.Preconditions;

/**
 * Builds a DownloadQueueSource through AppDataModule from a TrackDatabase.
 */
public final class ExecutorFactory2 implements Factory<DownloadQueueSource> {
  @Override
  public DownloadQueueSource get() {
    return provideExecutor(null, null);
  }

  /**
   * The module instance receives the call, so it must not be null.
   */
  public static DownloadQueueSource provideExecutor(AppDataModule module, TrackDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadQueueSource(database));
  }
}

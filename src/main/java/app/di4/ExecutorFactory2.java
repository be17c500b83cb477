/*
 * Builds a DownloadQueueSource from a TrackDatabase via AppDataModule.provideDownloadQueueSource;
 * get() fetches the database on each call. There is no static create method, so instances come
 * from the constructor.
 */
package app.di4;

import app.cipher.TrackDatabase;
import app.downloadqueue.DownloadQueueSource;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExecutorFactory2 implements Factory<DownloadQueueSource> {
  private final AppDataModule module;
  private final Provider<TrackDatabase> databaseProvider;

  public ExecutorFactory2(AppDataModule module, Provider<TrackDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadQueueSource get() {
    return provideExecutor(module, databaseProvider.get());
  }

  /**
   * A null DownloadQueueSource from the module throws NullPointerException.
   */
  public static DownloadQueueSource provideExecutor(AppDataModule module, TrackDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadQueueSource(database));
  }
}

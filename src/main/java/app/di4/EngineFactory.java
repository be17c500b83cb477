/*
 * Builds the DownloadedTracksDataSource from a TrackDatabase via
 * AppDataModule.provideDownloadedTracksDataSource. get() fetches the database from
 * executorProvider and calls the static provideEngine, which checks the module's result for null.
 */
package app.di4;

import app.cipher.TrackDatabase;
import app.my_music.downloaded_tracks.DownloadedTracksDataSource;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EngineFactory implements Factory<DownloadedTracksDataSource> {
  private final AppDataModule module;

  /**
   * Yields the TrackDatabase that provideEngine receives as source, once per get().
   */
  private final Provider<TrackDatabase> executorProvider;

  public EngineFactory(AppDataModule module, Provider<TrackDatabase> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public DownloadedTracksDataSource get() {
    return provideEngine(module, executorProvider.get());
  }

  public static EngineFactory create(AppDataModule module,
                                     Provider<TrackDatabase> executorProvider) {
    return new EngineFactory(module, executorProvider);
  }

  /**
   * Static so the data source can be built from a database already in hand; a null return throws
   * NullPointerException.
   */
  public static DownloadedTracksDataSource provideEngine(AppDataModule instance,
                                                         TrackDatabase source) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadedTracksDataSource(source));
  }
}

/*
 * Wraps a DownloadedTracksDataSource into a DownloadedTracksRepository through
 * AppDataModule.provideDownloadedTracksRepository. The data source comes from engineProvider on
 * each get(), and the static provideEngineWrapper performs the module call and the null check.
 */
package app.di4;

import app.my_music.downloaded_tracks.DownloadedTracksDataSource;
import app.my_music.downloaded_tracks.DownloadedTracksRepository;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EngineWrapperFactory implements Factory<DownloadedTracksRepository> {
  private final AppDataModule module;

  /**
   * Supplies the data source that the repository is built over.
   */
  private final Provider<DownloadedTracksDataSource> engineProvider;

  public EngineWrapperFactory(AppDataModule module,
                              Provider<DownloadedTracksDataSource> engineProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
  }

  @Override
  public DownloadedTracksRepository get() {
    return provideEngineWrapper(module, engineProvider.get());
  }

  public static EngineWrapperFactory create(AppDataModule module,
                                            Provider<DownloadedTracksDataSource> engineProvider) {
    return new EngineWrapperFactory(module, engineProvider);
  }

  /**
   * A null repository from the module throws NullPointerException rather than reaching callers.
   */
  public static DownloadedTracksRepository provideEngineWrapper(
      AppDataModule instance, DownloadedTracksDataSource source) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadedTracksRepository(source));
  }
}

/*
 * Produces a GetCurrentPlayingTrackMetaDataUseCase. Each get() pulls a repository from the stored
 * provider and hands it, with the CurrentTrackModule, to provide. The factory keeps no instance,
 * so any sharing of the use case or repository depends on the provider and the module.
 */
package app.di4;

import app.playback2.GetCurrentPlayingTrackMetaDataUseCase;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.CurrentPlayingTrackMetaDataRepository;

public final class CacheReaderFactory implements e_2<GetCurrentPlayingTrackMetaDataUseCase> {
  private final CurrentTrackModule cacheModule;

  /**
   * Called once per get(), not at construction, so the repository is only resolved when a use case
   * is actually requested.
   */
  private final Provider<CurrentPlayingTrackMetaDataRepository> entryProvider;

  public CacheReaderFactory(
      CurrentTrackModule cacheModule,
      Provider<CurrentPlayingTrackMetaDataRepository> entryProvider) {
    this.cacheModule = cacheModule;
    this.entryProvider = entryProvider;
  }

  public static CacheReaderFactory create(
      CurrentTrackModule cacheModule,
      Provider<CurrentPlayingTrackMetaDataRepository> entryProvider) {
    return new CacheReaderFactory(cacheModule, entryProvider);
  }

  /**
   * Static, so callers with already-resolved arguments can skip the factory instance. A null
   * result from the module becomes a NullPointerException.
   */
  public static GetCurrentPlayingTrackMetaDataUseCase provide(
      CurrentTrackModule cacheModule, CurrentPlayingTrackMetaDataRepository repository) {
    return Preconditions.checkNotNullFromProvides(cacheModule.provideGetCurrentPlayingTrackMetaDataUseCase(repository));
  }

  @Override
  public GetCurrentPlayingTrackMetaDataUseCase get() {
    return provide(cacheModule, entryProvider.get());
  }
}

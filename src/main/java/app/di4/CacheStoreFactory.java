/*
 * Produces a GetCurrentPlayingTrackInfoUseCase from a CurrentPlayingTrackRepository. The
 * repository is fetched from its provider on every get() and passed through CurrentTrackModule.
 */
package app.di4;

import app.playback2.GetCurrentPlayingTrackInfoUseCase;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import repository.CurrentPlayingTrackRepository;

public final class CacheStoreFactory implements e_2<GetCurrentPlayingTrackInfoUseCase> {
  private final CurrentTrackModule cacheModule;

  /**
   * Stored unresolved, so constructing the factory does not build the repository; only get() does.
   */
  private final Provider<CurrentPlayingTrackRepository> sourceProvider;

  public CacheStoreFactory(
      CurrentTrackModule cacheModule,
      Provider<CurrentPlayingTrackRepository> sourceProvider) {
    this.cacheModule = cacheModule;
    this.sourceProvider = sourceProvider;
  }

  public static CacheStoreFactory create(
      CurrentTrackModule cacheModule,
      Provider<CurrentPlayingTrackRepository> sourceProvider) {
    return new CacheStoreFactory(cacheModule, sourceProvider);
  }

  /**
   * Delegates to the module and rejects a null result with NullPointerException via
   * checkNotNullFromProvides.
   */
  public static GetCurrentPlayingTrackInfoUseCase provide(
      CurrentTrackModule cacheModule, CurrentPlayingTrackRepository repository) {
    return Preconditions.checkNotNullFromProvides(cacheModule.provideGetCurrentPlayingTrackInfoUseCase(repository));
  }

  @Override
  public GetCurrentPlayingTrackInfoUseCase get() {
    return provide(cacheModule, sourceProvider.get());
  }
}

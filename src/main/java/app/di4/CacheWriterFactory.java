/*
 * Builds a GetCurrentPlayingTrackUseCase on top of a GetCurrentPlayingTrackInfoUseCase, the type
 * CacheStoreFactory produces. One get() here first runs whatever the info provider does to make
 * its value.
 */
package app.di4;

import app.playback2.GetCurrentPlayingTrackInfoUseCase;
import app.playback2.GetCurrentPlayingTrackUseCase;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheWriterFactory implements e_2<GetCurrentPlayingTrackUseCase> {
  private final CurrentTrackModule cacheModule;

  /**
   * Yields the info use case that provide wraps. It is resolved afresh on each get().
   */
  private final Provider<GetCurrentPlayingTrackInfoUseCase> profileProvider;

  public CacheWriterFactory(
      CurrentTrackModule cacheModule,
      Provider<GetCurrentPlayingTrackInfoUseCase> profileProvider) {
    this.cacheModule = cacheModule;
    this.profileProvider = profileProvider;
  }

  public static CacheWriterFactory create(
      CurrentTrackModule cacheModule,
      Provider<GetCurrentPlayingTrackInfoUseCase> profileProvider) {
    return new CacheWriterFactory(cacheModule, profileProvider);
  }

  /**
   * Passes the info use case to provideGetCurrentPlayingTrackUseCase. A null return is turned into
   * NullPointerException rather than handed to the caller.
   */
  public static GetCurrentPlayingTrackUseCase provide(
      CurrentTrackModule cacheModule, GetCurrentPlayingTrackInfoUseCase info) {
    return Preconditions.checkNotNullFromProvides(cacheModule.provideGetCurrentPlayingTrackUseCase(info));
  }

  @Override
  public GetCurrentPlayingTrackUseCase get() {
    return provide(cacheModule, profileProvider.get());
  }
}

package app.di4;

import app.playback2.GetCurrentPlayingTrackMetaDataUseCase;
import ok.e_2;
import dagger.internal.Preconditions;
import ok.i_2;
import repository.CurrentPlayingTrackMetaDataRepository;

/**
 * Produces the current-track metadata use case. The repository is looked up on each get().
 */
public final class CacheReaderFactory implements e_2<GetCurrentPlayingTrackMetaDataUseCase> {
  private final CurrentTrackModule cacheModule;

  private final i_2<CurrentPlayingTrackMetaDataRepository> entryProvider;

  public CacheReaderFactory(
      CurrentTrackModule cacheModule,
      i_2<CurrentPlayingTrackMetaDataRepository> entryProvider) {
    this.cacheModule = cacheModule;
    this.entryProvider = entryProvider;
  }

  public static CacheReaderFactory create(
      CurrentTrackModule cacheModule,
      i_2<CurrentPlayingTrackMetaDataRepository> entryProvider) {
    return new CacheReaderFactory(cacheModule, entryProvider);
  }

  /**
   * Static form for callers that hold a resolved repository. It calls the same module method as
   * get().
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

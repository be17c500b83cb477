/*
 * Builds a DeleteTrackClickHandler from a TrackInteractor, a PlayQueueRepository, a CacheStore and
 * an EventLogger through the AppModule3 companion. Each input is held as a provider and resolved
 * only when get() runs, in argument order; the factory keeps no module.
 */
package app.di4;

import analytics2.EventLogger;
import app.bridge.CacheStore;
import app.flags.mapping.PlayQueueRepository;
import app.interactors.TrackInteractor;
import app.track.DeleteTrackClickHandler;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlaylistRepositoryFactory implements e_2<DeleteTrackClickHandler> {
  /**
   * Despite its name, this yields the TrackInteractor, the first argument.
   */
  private final Provider<TrackInteractor> playlistProvider;

  private final Provider<PlayQueueRepository> gatewayProvider;

  /**
   * Yields the CacheStore, the third argument.
   */
  private final Provider<CacheStore> clientProvider;

  /**
   * Despite its name, this yields the EventLogger, the last argument.
   */
  private final Provider<EventLogger> mapperProvider;

  public PlaylistRepositoryFactory(Provider<TrackInteractor> playlistProvider,
      Provider<PlayQueueRepository> gatewayProvider,
      Provider<CacheStore> clientProvider,
      Provider<EventLogger> mapperProvider) {
    this.playlistProvider = playlistProvider;
    this.gatewayProvider = gatewayProvider;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
  }

  public static PlaylistRepositoryFactory create(Provider<TrackInteractor> playlistProvider,
      Provider<PlayQueueRepository> gatewayProvider,
      Provider<CacheStore> clientProvider,
      Provider<EventLogger> mapperProvider) {
    return new PlaylistRepositoryFactory(playlistProvider, gatewayProvider, clientProvider, mapperProvider);
  }

  /**
   * The argument order must match AppModule3.provideTrackBackupController; the four argument
   * types are distinct.
   */
  public static DeleteTrackClickHandler provideDeleteTrackClickHandler(TrackInteractor playlist,
      PlayQueueRepository gateway, CacheStore cache, EventLogger analytics) {
    // The companion method is named provideTrackBackupController, although its result is returned
    // as a DeleteTrackClickHandler; a null result throws.
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideTrackBackupController(playlist, gateway, cache, analytics));
  }

  @Override
  public DeleteTrackClickHandler get() {
    return provideDeleteTrackClickHandler(playlistProvider.get(), gatewayProvider.get(), clientProvider.get(), mapperProvider.get());
  }
}

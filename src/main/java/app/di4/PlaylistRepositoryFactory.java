package app.di4;

import analytics2.EventLogger;
import app.bridge.CacheStore;
import app.flags.mapping.PlayQueueRepository;
import app.interactors.TrackInteractor;
import app.track.DeleteTrackClickHandler;
import ok.e_2;
import dagger.internal.Preconditions;
import ok.i_2;

/**
 * Builds a DeleteTrackClickHandler from the track interactor, play queue, cache store and event
 * logger.
 */
public final class PlaylistRepositoryFactory implements e_2<DeleteTrackClickHandler> {
  private final i_2<TrackInteractor> playlistProvider;

  private final i_2<PlayQueueRepository> gatewayProvider;

  private final i_2<CacheStore> clientProvider;

  private final i_2<EventLogger> mapperProvider;

  /**
   * The field names do not match the types; for example, mapperProvider holds the EventLogger.
   */
  public PlaylistRepositoryFactory(i_2<TrackInteractor> playlistProvider,
      i_2<PlayQueueRepository> gatewayProvider,
      i_2<CacheStore> clientProvider,
      i_2<EventLogger> mapperProvider) {
    this.playlistProvider = playlistProvider;
    this.gatewayProvider = gatewayProvider;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
  }

  public static PlaylistRepositoryFactory create(i_2<TrackInteractor> playlistProvider,
      i_2<PlayQueueRepository> gatewayProvider,
      i_2<CacheStore> clientProvider,
      i_2<EventLogger> mapperProvider) {
    return new PlaylistRepositoryFactory(playlistProvider, gatewayProvider, clientProvider, mapperProvider);
  }

  /**
   * The argument order must match AppModule3.provideTrackBackupController; the four argument
   * types are distinct.
   */
  public static DeleteTrackClickHandler provideDeleteTrackClickHandler(TrackInteractor playlist,
      PlayQueueRepository gateway, CacheStore cache, EventLogger analytics) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideTrackBackupController(playlist, gateway, cache, analytics));
  }

  @Override
  public DeleteTrackClickHandler get() {
    // All four providers are resolved in parameter order on each call.
    return provideDeleteTrackClickHandler(playlistProvider.get(), gatewayProvider.get(), clientProvider.get(), mapperProvider.get());
  }
}

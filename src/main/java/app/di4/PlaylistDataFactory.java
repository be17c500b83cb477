/*
 * Assembles a TrackStateController from a PlayQueueRepository, a PlaybackStatsTracker and a
 * PlayHistoryRepository through the AppModule3 companion, so the factory holds no module instance.
 * ChartRepositoryFactory takes a TrackStateController as one of its five inputs, and
 * ResolverFactory produces the PlayHistoryRepository type used here.
 */
package app.di4;

import app.flags.mapping.PlayQueueRepository;
import app.playback2.PlaybackStatsTracker;
import app.playback2.TrackStateController;
import app.playhistory.PlayHistoryRepository;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlaylistDataFactory implements e_2<TrackStateController> {
  /**
   * Yields the PlayQueueRepository, the first companion argument.
   */
  private final Provider<PlayQueueRepository> gatewayProvider;

  /**
   * Despite its name, this yields the PlaybackStatsTracker.
   */
  private final Provider<PlaybackStatsTracker> sourceProvider;

  /**
   * Yields the PlayHistoryRepository, the last companion argument.
   */
  private final Provider<PlayHistoryRepository> repositoryProvider;

  public PlaylistDataFactory(Provider<PlayQueueRepository> gatewayProvider,
      Provider<PlaybackStatsTracker> sourceProvider,
      Provider<PlayHistoryRepository> repositoryProvider) {
    this.gatewayProvider = gatewayProvider;
    this.sourceProvider = sourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PlaylistDataFactory create(Provider<PlayQueueRepository> gatewayProvider,
      Provider<PlaybackStatsTracker> sourceProvider,
      Provider<PlayHistoryRepository> repositoryProvider) {
    return new PlaylistDataFactory(gatewayProvider, sourceProvider, repositoryProvider);
  }

  /**
   * The argument order here must match AppModule3.provideTrackStateController; all three
   * arguments are of different types, so a swap fails to compile.
   */
  public static TrackStateController provideTrackStateController(PlayQueueRepository repository,
      PlaybackStatsTracker tracker, PlayHistoryRepository resolver) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideTrackStateController(repository, tracker, resolver));
  }

  @Override
  public TrackStateController get() {
    // All three providers are resolved on each get(), in argument order.
    return provideTrackStateController(gatewayProvider.get(), sourceProvider.get(), repositoryProvider.get());
  }
}

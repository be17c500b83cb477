package app.di4;

import app.flags.mapping.PlayQueueRepository;
import app.playback2.TrackPlaybackAnalytics;
import analytics2.EventLogger;
import analytics2.TimedEventTracker;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a TrackPlaybackAnalytics through the AppModule3 companion; it holds no module instance, only
 * providers.
 */
public final class ReaderFactory implements Factory<TrackPlaybackAnalytics> {
  private final Provider<PlayQueueRepository> clientProvider;

  private final Provider<EventLogger> firstProvider;

  private final Provider<TimedEventTracker> secondProvider;

  public ReaderFactory(Provider<PlayQueueRepository> clientProvider,
                       Provider<EventLogger> firstProvider,
                       Provider<TimedEventTracker> secondProvider) {
    this.clientProvider = clientProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public TrackPlaybackAnalytics get() {
    // Each get() reads the repository, logger and tracker providers in that order and builds a new
    // TrackPlaybackAnalytics; nothing is cached here.
    return provideReader(clientProvider.get(), firstProvider.get(), secondProvider.get());
  }

  public static ReaderFactory create(Provider<PlayQueueRepository> clientProvider,
                                     Provider<EventLogger> firstProvider,
                                     Provider<TimedEventTracker> secondProvider) {
    return new ReaderFactory(clientProvider, firstProvider, secondProvider);
  }

  /**
   * The parameters map one to one onto providePlayerFirebaseAnalytics; reordering them would misroute the
   * typed arguments only if the types change.
   */
  public static TrackPlaybackAnalytics provideReader(PlayQueueRepository firstArg,
                                           EventLogger secondArg,
                                           TimedEventTracker thirdArg) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.providePlayerFirebaseAnalytics(firstArg, secondArg, thirdArg));
  }
}

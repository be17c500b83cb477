/*
 * Builds a PlaybackStatsTracker from a PlayQueueRepository and a Context through
 * providePlayerTrackAnalytic on the AppModule3 companion. Only providers are held, no module
 * instance, and get() reads the repository provider before the Context provider.
 */
package app.di4;

import android.content.Context;

import app.flags.mapping.PlayQueueRepository;
import app.playback2.PlaybackStatsTracker;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelFactory implements Factory<PlaybackStatsTracker> {
  /**
   * Supplies the PlayQueueRepository, the companion's first argument.
   */
  private final Provider<PlayQueueRepository> repositoryProvider;

  /**
   * Supplies the Context, passed second.
   */
  private final Provider<Context> contextProvider;

  public ViewModelFactory(Provider<PlayQueueRepository> repositoryProvider,
                          Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackStatsTracker get() {
    return provideViewModel(repositoryProvider.get(), contextProvider.get());
  }

  public static ViewModelFactory create(Provider<PlayQueueRepository> repositoryProvider,
                                        Provider<Context> contextProvider) {
    return new ViewModelFactory(repositoryProvider, contextProvider);
  }

  /**
   * Static companion call; a null result throws NullPointerException.
   */
  public static PlaybackStatsTracker provideViewModel(PlayQueueRepository firstArg, Context secondArg) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.providePlayerTrackAnalytic(firstArg, secondArg));
  }
}

/*
 * Builds a CachedConfigLevel from a RemoteConfigLevel and a TimeRepository through
 * AppModule.provideNextLevelConfig. AdsFactory takes a CachedConfigLevel as its input, which is
 * the type produced here, so the two form consecutive steps toward the ads ConfigLevel.
 */
package app.di4;

import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import remoteconfig.CachedConfigLevel;
import remoteconfig.RemoteConfigLevel;
import time.TimeRepository;

public final class PlaybackSessionFactory implements e_2<CachedConfigLevel> {
  private final AppModule moduleRef;

  /**
   * Despite its name, this yields the RemoteConfigLevel, which is passed first to the module.
   */
  private final Provider<RemoteConfigLevel> settingsProvider;

  /**
   * Yields the TimeRepository, which is passed second to the module.
   */
  private final Provider<TimeRepository> trackerProvider;

  public PlaybackSessionFactory(AppModule moduleRef,
      Provider<RemoteConfigLevel> settingsProvider,
      Provider<TimeRepository> trackerProvider) {
    this.moduleRef = moduleRef;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
  }

  public static PlaybackSessionFactory create(AppModule moduleRef,
      Provider<RemoteConfigLevel> settingsProvider,
      Provider<TimeRepository> trackerProvider) {
    return new PlaybackSessionFactory(moduleRef, settingsProvider, trackerProvider);
  }

  public static CachedConfigLevel provideCachedConfigLevel(AppModule moduleRef,
      RemoteConfigLevel configLevel, TimeRepository timeRepository) {
    // A null from provideNextLevelConfig throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(moduleRef.provideNextLevelConfig(configLevel, timeRepository));
  }

  @Override
  public CachedConfigLevel get() {
    return provideCachedConfigLevel(moduleRef, settingsProvider.get(), trackerProvider.get());
  }
}

/*
 * Supplies a ConfigLevel by passing a CachedConfigLevel, taken from the injected provider, to
 * AppModule.provideAdsConfig. The instance get() and the static provideConfigLevel share one path,
 * so callers without a factory object can use the static method directly.
 */
package app.di4;

import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import remoteconfig.CachedConfigLevel;
import remoteconfig.ConfigLevel;

public final class AdsFactory implements e_2<ConfigLevel> {
  private final AppModule moduleRef;

  private final Provider<CachedConfigLevel> adsProvider;

  public AdsFactory(AppModule moduleRef, Provider<CachedConfigLevel> adsProvider) {
    this.moduleRef = moduleRef;
    this.adsProvider = adsProvider;
  }

  public static AdsFactory create(AppModule moduleRef,
      Provider<CachedConfigLevel> adsProvider) {
    return new AdsFactory(moduleRef, adsProvider);
  }

  public static ConfigLevel provideConfigLevel(AppModule moduleRef,
      CachedConfigLevel cacheControllerSettings) {
    // A null result from the module raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(moduleRef.provideAdsConfig(cacheControllerSettings));
  }

  @Override
  public ConfigLevel get() {
    return provideConfigLevel(moduleRef, adsProvider.get());
  }
}

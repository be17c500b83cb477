/*
 * Each get() pulls an ApiService, a GlobalIdProvider and a Context from the three stored providers
 * and passes them, with the stored AppDataModule, to the static provideCache. provideCache
 * delegates to the module and rejects a null result.
 */
package app.di4;

import android.content.Context;

import app.network2.ApiService;
import app.playback.GlobalIdProvider;
import app.data.track.SolnotoTrackDataSource;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the SolnotoTrackDataSource through AppDataModule from an ApiService, a GlobalIdProvider and a
 * Context.
 */
public final class CacheFactory implements Factory<SolnotoTrackDataSource> {
  private final AppDataModule module;

  /**
   * Yields the ApiService that becomes the first argument of provideSolnotoTrackDataSource.
   */
  private final Provider<ApiService> configProvider;

  private final Provider<GlobalIdProvider> storeProvider;

  /**
   * Yields the Context passed last; it is fetched on each get() rather than held here.
   */
  private final Provider<Context> contextProvider;

  public CacheFactory(AppDataModule module, Provider<ApiService> configProvider,
                      Provider<GlobalIdProvider> storeProvider,
                      Provider<Context> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SolnotoTrackDataSource get() {
    // The three providers are read left to right on each call, and their order must match the
    // parameter order of provideSolnotoTrackDataSource.
    return provideCache(module, configProvider.get(), storeProvider.get(), contextProvider.get());
  }

  /**
   * Does the same as the constructor: it stores the providers without calling any of them, so
   * nothing is built until get().
   */
  public static CacheFactory create(AppDataModule module,
                                    Provider<ApiService> configProvider,
                                    Provider<GlobalIdProvider> storeProvider,
                                    Provider<Context> contextProvider) {
    return new CacheFactory(module, configProvider, storeProvider, contextProvider);
  }

  /**
   * firstArg, secondArg and thirdArg go to the module in the same positions; a null return throws
   * NullPointerException.
   */
  public static SolnotoTrackDataSource provideCache(AppDataModule module, ApiService firstArg,
                                          GlobalIdProvider secondArg, Context thirdArg) {
    return Preconditions.checkNotNullFromProvides(module.provideSolnotoTrackDataSource(firstArg, secondArg, thirdArg));
  }
}

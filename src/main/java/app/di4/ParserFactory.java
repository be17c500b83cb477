/*
 * The instance get() and the static provideParser split the work: the provider lookup happens in
 * get(), and the module call plus the null check happen in provideParser.
 */
package app.di4;

import playback.IoDispatcher;
import app.ads.api.AdsFeatureApi;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an IoDispatcher through AppModule.provideMusicServiceConnection from an AdsFeatureApi.
 */
public final class ParserFactory implements Factory<IoDispatcher> {
  private final AppModule module;

  private final Provider<AdsFeatureApi> dataProvider;

  public ParserFactory(AppModule module, Provider<AdsFeatureApi> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IoDispatcher get() {
    // The AdsFeatureApi is read from its provider on each get().
    return provideParser(module, dataProvider.get());
  }

  /**
   * Stores the provider without fetching from it.
   */
  public static ParserFactory create(AppModule module, Provider<AdsFeatureApi> dataProvider) {
    return new ParserFactory(module, dataProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static IoDispatcher provideParser(AppModule instance, AdsFeatureApi source) {
    return Preconditions.checkNotNullFromProvides(instance.provideMusicServiceConnection(source));
  }
}

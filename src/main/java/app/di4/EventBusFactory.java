/*
 * Turns AdsFeatureDependencies into an AdsFeatureApi using AppModule.provideAdsFeatureApi. The
 * dependencies are the type SessionFactory produces, so building the API pulls in whatever that
 * dependency provider resolves on each get().
 */
package app.di4;

import app.ads.api.AdsFeatureApi;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.ads.di.AdsFeatureDependencies;

public final class EventBusFactory implements e_2<AdsFeatureApi> {
  private final AppModule appModule;

  private final Provider<AdsFeatureDependencies> sessionProvider;

  public EventBusFactory(
      AppModule appModule, Provider<AdsFeatureDependencies> sessionProvider) {
    this.appModule = appModule;
    this.sessionProvider = sessionProvider;
  }

  public static EventBusFactory create(
      AppModule appModule, Provider<AdsFeatureDependencies> sessionProvider) {
    return new EventBusFactory(appModule, sessionProvider);
  }

  /**
   * A null API from the module is turned into a NullPointerException instead of being returned.
   */
  public static AdsFeatureApi provide(AppModule appModule, AdsFeatureDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(appModule.provideAdsFeatureApi(dependencies));
  }

  @Override
  public AdsFeatureApi get() {
    return provide(appModule, sessionProvider.get());
  }
}

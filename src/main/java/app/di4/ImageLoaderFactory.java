package app.di4;

import ads.AdsController;
import app.ads.api.AdsFeatureApi;
import ok.e_2;
import dagger.internal.Preconditions;

/**
 * Static-only factory: AdsController is built from an AdsFeatureApi through provideAdsController.
 */
public final class ImageLoaderFactory implements e_2<AdsController> {
  public static AdsController create(final AppModule module, final AdsFeatureApi eventBus) {
    return Preconditions.checkNotNullFromProvides(module.provideAdsController(eventBus));
  }
}

package app.di4;

import ads.AdsController;
import app.ads.api.AdsFeatureApi;
import ok.e_2;
import ok.h_2;

/**
 * Static-only factory: AdsController is built from an AdsFeatureApi through provideAdsController.
 */
public final class ImageLoaderFactory implements e_2<AdsController> {
  public static AdsController create(final AppModule module, final AdsFeatureApi eventBus) {
    return h_2.f(module.provideAdsController(eventBus));
  }
}

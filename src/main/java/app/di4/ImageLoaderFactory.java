package app.di4;

import ads.AdsController;
import ads.EventBus;
import ok.e_2;
import ok.h_2;

/**
 * Static-only factory: AdsController is built from an EventBus through provideAdsSettingsProvider.
 */
public final class ImageLoaderFactory implements e_2<AdsController> {
  public static AdsController create(final AppModule module, final EventBus eventBus) {
    return h_2.f(module.provideAdsSettingsProvider(eventBus));
  }
}

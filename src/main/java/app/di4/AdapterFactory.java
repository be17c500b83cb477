package app.di4;

import app.tracks.AdvertisingAdapterDependencies;
import ads.AdPresenter;
import inject.Factory;
import inject.Preconditions;
import settings.RetryPolicy;

/**
 * Builds the advertising adapter dependencies through AdvertisingModule from an AdPresenter
 * and a RetryPolicy.
 */
public final class AdapterFactory implements Factory<AdvertisingAdapterDependencies> {
  /**
   * The module instance receives the call, so it must not be null.
   */
  public static AdvertisingAdapterDependencies provideAdapter(AdvertisingModule module,
                                                              AdPresenter advertisingConfig,
                                                              RetryPolicy retryPolicy) {
    return Preconditions.checkNotNullFromProvides(module.provideAdvertisingPresenter(advertisingConfig, retryPolicy));
  }

  @Override
  public AdvertisingAdapterDependencies get() {
    return provideAdapter(null, null, null);
  }
}

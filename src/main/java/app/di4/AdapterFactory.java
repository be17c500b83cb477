/*
 * Each get() fetches one AdPresenter and one RetryPolicy from the stored providers and hands them
 * to the static provideAdapter, which calls the module and rejects a null result. The class has no
 * static create method, so instances come only from the constructor.
 */
package app.di4;

import app.tracks.AdvertisingAdapterDependencies;
import ads.AdPresenter;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import settings.RetryPolicy;

/**
 * Builds the advertising adapter dependencies through AdvertisingModule from an AdPresenter
 * and a RetryPolicy.
 */
public final class AdapterFactory implements Factory<AdvertisingAdapterDependencies> {
  private final AdvertisingModule module;
  /**
   * Supplies the AdPresenter that provideAdapter receives as advertisingConfig.
   */
  private final Provider<AdPresenter> advertisingConfigProvider;
  private final Provider<RetryPolicy> retryPolicyProvider;

  public AdapterFactory(AdvertisingModule module, Provider<AdPresenter> advertisingConfigProvider, Provider<RetryPolicy> retryPolicyProvider) {
    this.module = module;
    this.advertisingConfigProvider = advertisingConfigProvider;
    this.retryPolicyProvider = retryPolicyProvider;
  }

  /**
   * Static so a caller that already holds the three values can build without a factory instance; a
   * null result from the module throws NullPointerException.
   */
  public static AdvertisingAdapterDependencies provideAdapter(AdvertisingModule module,
                                                              AdPresenter advertisingConfig,
                                                              RetryPolicy retryPolicy) {
    return Preconditions.checkNotNullFromProvides(module.provideAdvertisingPresenter(advertisingConfig, retryPolicy));
  }

  @Override
  public AdvertisingAdapterDependencies get() {
    // Both providers are read on every call, and nothing is kept here, so a new result is built
    // each time unless the module itself reuses one.
    return provideAdapter(module, advertisingConfigProvider.get(), retryPolicyProvider.get());
  }
}

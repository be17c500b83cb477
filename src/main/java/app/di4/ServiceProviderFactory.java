package app.di4;

import app.billing.BillingApi;
import app.billing.BillingDataSource;
import inject.Factory;
import inject.Preconditions;
import inject.ProviderSource;
import tokendata.TokenDataSource;

/**
 * Builds a BillingDataSource through AppDataModule from a BillingApi and a TokenDataSource, each
 * pulled from its own provider.
 */
public final class ServiceProviderFactory implements Factory<BillingDataSource> {
  private final AppDataModule module;

  private final ProviderSource<BillingApi> firstProvider;

  private final ProviderSource<TokenDataSource> secondProvider;

  public ServiceProviderFactory(AppDataModule module, ProviderSource<BillingApi> firstProvider,
                                ProviderSource<TokenDataSource> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public BillingDataSource get() {
    // No instance is cached here, so every get() asks both providers again and calls the module
    // again.
    return provideService(module, firstProvider.get(), secondProvider.get());
  }

  public static ServiceProviderFactory create(AppDataModule module,
                                              ProviderSource<BillingApi> firstProvider,
                                              ProviderSource<TokenDataSource> secondProvider) {
    return new ServiceProviderFactory(module, firstProvider, secondProvider);
  }

  /**
   * Static so a caller that already holds both dependencies can build without this factory;
   * argument order must match provideBillingDataSource.
   */
  public static BillingDataSource provideService(AppDataModule module, BillingApi firstArg,
                                                 TokenDataSource secondArg) {
    return Preconditions.checkNotNullFromProvides(module.provideBillingDataSource(firstArg, secondArg));
  }
}

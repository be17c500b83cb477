package app.di4;

import app.billing.SubscriptionApi;
import app.billing.SolnotoBillingDataSource;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.token.TokenDataSource;

/**
 * Builds a SolnotoBillingDataSource through AppDataModule from a SubscriptionApi and a TokenDataSource, each
 * pulled from its own provider.
 */
public final class ServiceProviderFactory implements Factory<SolnotoBillingDataSource> {
  private final AppDataModule module;

  private final Provider<SubscriptionApi> firstProvider;

  private final Provider<TokenDataSource> secondProvider;

  public ServiceProviderFactory(AppDataModule module, Provider<SubscriptionApi> firstProvider,
                                Provider<TokenDataSource> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SolnotoBillingDataSource get() {
    // No instance is cached here, so every get() asks both providers again and calls the module
    // again.
    return provideService(module, firstProvider.get(), secondProvider.get());
  }

  public static ServiceProviderFactory create(AppDataModule module,
                                              Provider<SubscriptionApi> firstProvider,
                                              Provider<TokenDataSource> secondProvider) {
    return new ServiceProviderFactory(module, firstProvider, secondProvider);
  }

  /**
   * Static so a caller that already holds both dependencies can build without this factory;
   * argument order must match provideSolnotoBillingDataSource.
   */
  public static SolnotoBillingDataSource provideService(AppDataModule module, SubscriptionApi firstArg,
                                                 TokenDataSource secondArg) {
    return Preconditions.checkNotNullFromProvides(module.provideSolnotoBillingDataSource(firstArg, secondArg));
  }
}

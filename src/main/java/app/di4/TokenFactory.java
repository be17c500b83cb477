/*
 * Supplies a SubscriptionApi from AppDataModule.provideSolnotoSubscriptionApi. The module is its
 * only input, and the factory does no caching.
 */
package app.di4;

import app.billing.SubscriptionApi;
import ok.e_2;
import dagger.internal.Preconditions;

public final class TokenFactory implements e_2<SubscriptionApi> {
  private final AppDataModule dataModule;

  public TokenFactory(AppDataModule dataModule) {
    this.dataModule = dataModule;
  }

  public static TokenFactory create(AppDataModule dataModule) {
    return new TokenFactory(dataModule);
  }

  /**
   * A null module result becomes a NullPointerException for both static and get() callers.
   */
  public static SubscriptionApi provide(AppDataModule dataModule) {
    return Preconditions.checkNotNullFromProvides(dataModule.provideSolnotoSubscriptionApi());
  }

  @Override
  public SubscriptionApi get() {
    return provide(dataModule);
  }
}

/*
 * Supplies a BillingStatusChecker made from a PurchaseManager by
 * AppModule2.provideIsPremiumActiveUseCase. The PurchaseManager is resolved from its provider
 * every time get() runs.
 */
package app.di4;

import app.billing.PurchaseManager;
import app.interactors.BillingStatusChecker;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScoreFactory implements e_2<BillingStatusChecker> {
  private final AppModule2 rulesModule;

  private final Provider<PurchaseManager> tokenProvider;

  public ScoreFactory(
      AppModule2 rulesModule, Provider<PurchaseManager> tokenProvider) {
    this.rulesModule = rulesModule;
    this.tokenProvider = tokenProvider;
  }

  public static ScoreFactory create(
      AppModule2 rulesModule, Provider<PurchaseManager> tokenProvider) {
    return new ScoreFactory(rulesModule, tokenProvider);
  }

  /**
   * Takes the same PurchaseManager type that RuleSetFactory and ConstraintsFactory use. A null
   * checker throws NullPointerException.
   */
  public static BillingStatusChecker provide(AppModule2 rulesModule, PurchaseManager purchase) {
    return Preconditions.checkNotNullFromProvides(rulesModule.provideIsPremiumActiveUseCase(purchase));
  }

  @Override
  public BillingStatusChecker get() {
    return provide(rulesModule, tokenProvider.get());
  }
}

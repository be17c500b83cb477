/*
 * Yields a TrackFilter built from a PurchaseManager through AppModule2.provideBillingAccessHelper,
 * fetching the PurchaseManager from its provider on each get(). RuleEngineFactory consumes the
 * resulting filter type.
 */
package app.di4;

import app.billing.PurchaseManager;
import app.track.constraint.TrackFilter;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RuleSetFactory implements e_2<TrackFilter> {
  private final AppModule2 rulesModule;

  private final Provider<PurchaseManager> tokenProvider;

  public RuleSetFactory(
      AppModule2 rulesModule, Provider<PurchaseManager> tokenProvider) {
    this.rulesModule = rulesModule;
    this.tokenProvider = tokenProvider;
  }

  public static RuleSetFactory create(
      AppModule2 rulesModule, Provider<PurchaseManager> tokenProvider) {
    return new RuleSetFactory(rulesModule, tokenProvider);
  }

  /**
   * Null-checks the module result, so a missing filter fails here with NullPointerException.
   */
  public static TrackFilter provide(AppModule2 rulesModule, PurchaseManager purchase) {
    return Preconditions.checkNotNullFromProvides(rulesModule.provideBillingAccessHelper(purchase));
  }

  @Override
  public TrackFilter get() {
    return provide(rulesModule, tokenProvider.get());
  }
}

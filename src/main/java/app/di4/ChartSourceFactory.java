/*
 * Produces PremiumDownloadRules from a BillingStatusChecker through
 * AppModule2.provideTrackDownloadPremiumHelper; get() resolves the checker from its provider on
 * every call.
 */
package app.di4;

import app.interactors.BillingStatusChecker;
import app.track.constraint.PremiumDownloadRules;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChartSourceFactory implements e_2<PremiumDownloadRules> {
  private final AppModule2 configModule;

  /**
   * Despite its name, this supplies the BillingStatusChecker that is passed to the module.
   */
  private final Provider<BillingStatusChecker> sourceProvider;

  public ChartSourceFactory(AppModule2 configModule,
      Provider<BillingStatusChecker> sourceProvider) {
    this.configModule = configModule;
    this.sourceProvider = sourceProvider;
  }

  public static ChartSourceFactory create(AppModule2 configModule,
      Provider<BillingStatusChecker> sourceProvider) {
    return new ChartSourceFactory(configModule, sourceProvider);
  }

  public static PremiumDownloadRules providePremiumDownloadRules(AppModule2 configModule,
      BillingStatusChecker source) {
    // The module method's name differs from the returned type; the result must be non-null or
    // checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(configModule.provideTrackDownloadPremiumHelper(source));
  }

  @Override
  public PremiumDownloadRules get() {
    return providePremiumDownloadRules(configModule, sourceProvider.get());
  }
}

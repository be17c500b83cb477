/*
 * Produces a TrackPredicate by combining a TrackFilter and a PermissionReader in
 * AppModule2.provideForegroundNotificationHelper. Both inputs come from providers resolved on each
 * get(). TrackFilter is the type RuleSetFactory produces, so this factory sits one step above it.
 */
package app.di4;

import app.track.constraint.TrackFilter;
import app.track.constraint.TrackPredicate;
import app.notification2.PermissionReader;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RuleEngineFactory implements e_2<TrackPredicate> {
  private final AppModule2 rulesModule;

  private final Provider<TrackFilter> ruleSetProvider;

  private final Provider<PermissionReader> limitsProvider;

  public RuleEngineFactory(
      AppModule2 rulesModule,
      Provider<TrackFilter> ruleSetProvider,
      Provider<PermissionReader> limitsProvider) {
    this.rulesModule = rulesModule;
    this.ruleSetProvider = ruleSetProvider;
    this.limitsProvider = limitsProvider;
  }

  public static RuleEngineFactory create(
      AppModule2 rulesModule,
      Provider<TrackFilter> ruleSetProvider,
      Provider<PermissionReader> limitsProvider) {
    return new RuleEngineFactory(rulesModule, ruleSetProvider, limitsProvider);
  }

  /**
   * The filter is passed before the reader. A null predicate from the module throws
   * NullPointerException.
   */
  public static TrackPredicate provide(
      AppModule2 rulesModule, TrackFilter ruleSet, PermissionReader limits) {
    return Preconditions.checkNotNullFromProvides(rulesModule.provideForegroundNotificationHelper(ruleSet, limits));
  }

  @Override
  public TrackPredicate get() {
    // The filter provider is called before the reader provider on every call.
    return provide(rulesModule, ruleSetProvider.get(), limitsProvider.get());
  }
}

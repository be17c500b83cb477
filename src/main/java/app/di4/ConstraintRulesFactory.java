/*
 * Supplies a Classifier over ConstraintRules by handing a PurchaseManager from its provider to
 * AppModule2.provideForegroundPlaybackHelper. get() delegates to the static
 * provideConstraintRules, which checks the module's result for null.
 */
package app.di4;

import app.billing.PurchaseManager;
import app.track.constraint.Classifier;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import net.solnoto.core.model.ConstraintRules;

public final class ConstraintRulesFactory implements Factory<Classifier<ConstraintRules>> {
  private final AppModule2 module;

  /**
   * Queried once per get(); the factory does not hold the PurchaseManager itself.
   */
  private final Provider<PurchaseManager> dataProvider;

  public ConstraintRulesFactory(AppModule2 module, Provider<PurchaseManager> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public Classifier<ConstraintRules> get() {
    return provideConstraintRules(module, dataProvider.get());
  }

  public static ConstraintRulesFactory create(AppModule2 module,
      Provider<PurchaseManager> dataProvider) {
    return new ConstraintRulesFactory(module, dataProvider);
  }

  /**
   * Usable without a factory instance when the PurchaseManager is already at hand.
   */
  public static Classifier<ConstraintRules> provideConstraintRules(AppModule2 instance,
      PurchaseManager purchaseManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideForegroundPlaybackHelper(purchaseManager));
  }
}

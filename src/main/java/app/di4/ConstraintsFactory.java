/*
 * Supplies a Classifier over ConstraintRules by combining a SessionManager and a PurchaseManager
 * through AppModule2.provideOnlinePlaybackHelper. Both managers are fetched from providers on each
 * get(). The factory keeps only the module and the two providers.
 */
package app.di4;

import app.billing.PurchaseManager;
import app.track.constraint.Classifier;
import taskmonitor.SessionManager;
import net.solnoto.core.model.ConstraintRules;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConstraintsFactory implements e_2<Classifier<ConstraintRules>> {
  private final AppModule2 rulesModule;

  private final Provider<SessionManager> sessionProvider;

  /**
   * Source of the PurchaseManager, which is passed second to the module.
   */
  private final Provider<PurchaseManager> tokenProvider;

  public ConstraintsFactory(
      AppModule2 rulesModule,
      Provider<SessionManager> sessionProvider,
      Provider<PurchaseManager> tokenProvider) {
    this.rulesModule = rulesModule;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
  }

  public static ConstraintsFactory create(
      AppModule2 rulesModule,
      Provider<SessionManager> sessionProvider,
      Provider<PurchaseManager> tokenProvider) {
    return new ConstraintsFactory(rulesModule, sessionProvider, tokenProvider);
  }

  /**
   * The session goes before the purchase manager in the module call. A null Classifier is rejected
   * with NullPointerException.
   */
  public static Classifier<ConstraintRules> provide(
      AppModule2 rulesModule, SessionManager session, PurchaseManager purchase) {
    return Preconditions.checkNotNullFromProvides(rulesModule.provideOnlinePlaybackHelper(session, purchase));
  }

  @Override
  public Classifier<ConstraintRules> get() {
    return provide(rulesModule, sessionProvider.get(), tokenProvider.get());
  }
}

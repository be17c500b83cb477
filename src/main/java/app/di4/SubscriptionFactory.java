package app.di4;

import app.premium.domain.PremiumNotifyInteractor;
import app.premium.domain.PremiumNotifyRunnable;
import ok.e_2;
import ok.h_2;

/**
 * Static-only factory: builds a PremiumNotifyRunnable from the notify interactor through
 * the AppModule3 companion.
 */
public final class SubscriptionFactory implements e_2<PremiumNotifyRunnable> {
  public static PremiumNotifyRunnable create(final PremiumNotifyInteractor interactor) {
    return h_2.f(AppModule3.Companion.providePremiumNotifier(interactor));
  }
}

package app.di4;

import app.premium.domain.PremiumNotifyInteractor;
import app.premium.domain.PremiumNotifyRunnable;
import ok.e_2;
import dagger.internal.Preconditions;

/**
 * Static-only factory: builds a PremiumNotifyRunnable from the notify interactor through
 * the AppModule3 companion.
 */
public final class SubscriptionFactory implements e_2<PremiumNotifyRunnable> {
  public static PremiumNotifyRunnable create(final PremiumNotifyInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.providePremiumNotifier(interactor));
  }
}

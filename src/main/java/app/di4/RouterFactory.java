/*
 * Derives a PremiumNotifyCheck from a PremiumNotifyInteractor via
 * AppModule3.Companion.provideNeedPremiumNotify, throwing NullPointerException if that returns
 * null.
 */
package app.di4;

import ok.e_2;
import dagger.internal.Preconditions;
import app.premium.domain.PremiumNotifyCheck;
import app.premium.domain.PremiumNotifyInteractor;

public final class RouterFactory implements e_2<PremiumNotifyCheck> {
  public static PremiumNotifyCheck create(PremiumNotifyInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideNeedPremiumNotify(interactor));
  }
}

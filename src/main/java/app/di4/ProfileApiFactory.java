/*
 * Yields a BooleanCondition from a PremiumNotifyCheck through provideNavigationMenuPremium on the
 * AppModule3 companion; get() reads the check provider on each call.
 */
package app.di4;

import app.premium.domain.PremiumNotifyCheck;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import navigation2.BooleanCondition;

public final class ProfileApiFactory implements Factory<BooleanCondition> {
  private final Provider<PremiumNotifyCheck> checkProvider;

  public ProfileApiFactory(Provider<PremiumNotifyCheck> checkProvider) {
    this.checkProvider = checkProvider;
  }

  /**
   * No module instance is needed because the call goes to the companion; a null result throws
   * NullPointerException.
   */
  public static BooleanCondition provideProfileApi(PremiumNotifyCheck check) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideNavigationMenuPremium(check));
  }

  @Override
  public BooleanCondition get() {
    return provideProfileApi(checkProvider.get());
  }
}

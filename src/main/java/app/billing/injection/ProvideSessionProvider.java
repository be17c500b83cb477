/*
 * Static provide returns the PurchasedScreenPresenter that BillingModule.provideAccessSource
 * builds from the PurchaseManager. checkNotNullFromProvides fails rather than passing on a null.
 */
package app.billing.injection;

import ok.e_2;
import dagger.internal.Preconditions;

import app.billing.PurchaseManager;
import app.billing.purchased.PurchasedScreenPresenter;

@SuppressWarnings("all")
public final class ProvideSessionProvider implements e_2<PurchasedScreenPresenter> {
  public static PurchasedScreenPresenter provide(
      BillingModule module,
      PurchaseManager service
  ) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAccessSource(
            service
        )
    );
  }
}

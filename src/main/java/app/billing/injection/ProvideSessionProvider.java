package app.billing.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.billing.PurchaseManager;
import app.billing.purchased.PurchasedScreenPresenterImpl;

/**
 * Static helper that builds the purchased-screen presenter from the module.
 */
@SuppressWarnings("all")
public final class ProvideSessionProvider implements Factory<PurchasedScreenPresenterImpl> {
  public static PurchasedScreenPresenterImpl provide(
      BillingModule module,
      PurchaseManager service
  ) {
    // A null result from provideAccessSource fails here and is never passed on.
    return Preconditions.checkNotNullFromProvides(
        module.provideAccessSource(
            service
        )
    );
  }
}

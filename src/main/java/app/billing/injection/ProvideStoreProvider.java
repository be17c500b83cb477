/*
 * Static provide returns the SubscriptionPresenterImpl that
 * BillingModule.provideSubscriptionsSource builds from the PurchaseManager.
 * checkNotNullFromProvides fails rather than handing back a null.
 */
package app.billing.injection;

import ok.e_2;
import dagger.internal.Preconditions;

import app.billing.PurchaseManager;
import app.subscription2.SubscriptionPresenterImpl;

@SuppressWarnings("all")
public final class ProvideStoreProvider implements e_2<SubscriptionPresenterImpl> {
  public static SubscriptionPresenterImpl provide(
      BillingModule module,
      PurchaseManager service
  ) {
    return Preconditions.checkNotNullFromProvides(
        module.provideSubscriptionsSource(
            service
        )
    );
  }
}

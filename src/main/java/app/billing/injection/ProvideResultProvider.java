/*
 * Static provide passes the PurchaseManager, CacheRequest and StatusCheck to
 * BillingModule.provideBillingFlow in that order and returns the BillingPresenter it yields. A
 * null result fails in checkNotNullFromProvides and never reaches the caller.
 */
package app.billing.injection;

import ok.e_2;
import dagger.internal.Preconditions;

import app.billing.PurchaseManager;
import app.billing.ui.BillingPresenter;
import app.cipher.StatusCheck;
import cache.CacheRequest;

@SuppressWarnings("all")
public final class ProvideResultProvider implements e_2<BillingPresenter> {
  public static BillingPresenter provide(
      BillingModule module,
      PurchaseManager service,
      CacheRequest cache,
      StatusCheck lifecycle
  ) {
    return Preconditions.checkNotNullFromProvides(
        module
            .provideBillingFlow(
                service,
                cache,
                lifecycle
            )
    );
  }
}

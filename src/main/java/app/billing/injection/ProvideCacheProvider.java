/*
 * Static provide builds a BillingPresenter from BillingModule.provideVariantsSource with the given
 * PurchaseManager, and fails on a null result instead of returning it.
 */
package app.billing.injection;

import ok.e_2;
import dagger.internal.Preconditions;

import app.billing.PurchaseManager;
import billing.presenter.BillingPresenter;

@SuppressWarnings("all")
public final class ProvideCacheProvider implements e_2<BillingPresenter> {
  public static BillingPresenter provide(
      BillingModule module,
      PurchaseManager manager
  ) {
    return Preconditions.checkNotNullFromProvides(
        module.provideVariantsSource(
            manager
        )
    );
  }
}

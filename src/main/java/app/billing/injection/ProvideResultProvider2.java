/*
 * Static provide asks BillingModule.provideProductsSource for a CanceledPurchasePresenterImpl
 * built from the PurchaseManager. checkNotNullFromProvides stops a null result from being
 * returned.
 */
package app.billing.injection;

import ok.e_2;
import dagger.internal.Preconditions;

import app.billing.PurchaseManager;
import billing.canceled.CanceledPurchasePresenterImpl;

@SuppressWarnings("all")
public final class ProvideResultProvider2 implements e_2<CanceledPurchasePresenterImpl> {
  public static CanceledPurchasePresenterImpl provide(
      BillingModule module,
      PurchaseManager service
  ) {
    return Preconditions.checkNotNullFromProvides(
        module.provideProductsSource(
            service
        )
    );
  }
}

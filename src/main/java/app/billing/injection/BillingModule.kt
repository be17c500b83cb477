/*
 * Supplies the presenters used by the billing screens. Every provider builds a new presenter
 * around the PurchaseManager taken from the graph, and provideBillingFlow also passes in
 * CacheRequest and StatusCheck. None of the providers has a scope annotation, so each injection
 * point gets its own instance.
 */
package app.billing.injection

import app.billing.PurchaseManager
import app.billing.purchased.PurchasedScreenPresenter as PurchasedScreenPresenterImpl
import app.billing.ui.BillingPresenter
import app.billing.ui.BillingPresenter as BillingPresenterImpl
import app.cipher.StatusCheck
import app.subscription2.SubscriptionPresenterImpl
import billing.canceled.CanceledPurchasePresenterImpl
import dagger.Module
import dagger.Provides
import cache.CacheRequest

@Module
class BillingModule {

  @Provides
  fun provideBillingFlow(
    billingRepository: PurchaseManager,
    userGeoRepository: CacheRequest,
    networkConnectionRepository: StatusCheck
  ): BillingPresenter {
    // BillingPresenterImpl is an import alias for the same app.billing.ui.BillingPresenter the
    // method returns, so this binds the type to its own concrete class.
    return BillingPresenterImpl(
      billingRepository, userGeoRepository,
      networkConnectionRepository
    )
  }

  @Provides
  fun provideProductsSource(billingRepository: PurchaseManager): CanceledPurchasePresenterImpl {
    return CanceledPurchasePresenterImpl(billingRepository)
  }

  @Provides
  fun provideVariantsSource(billingRepository: PurchaseManager): billing.presenter.BillingPresenter {
    return billing.presenter.BillingPresenter(billingRepository)
  }

  @Provides
  fun provideSubscriptionsSource(billingRepository: PurchaseManager): SubscriptionPresenterImpl {
    return SubscriptionPresenterImpl(billingRepository)
  }

  @Provides
  fun provideAccessSource(billingRepository: PurchaseManager): PurchasedScreenPresenterImpl {
    return PurchasedScreenPresenterImpl(billingRepository)
  }
}

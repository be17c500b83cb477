/*
 * Dagger subcomponent that fills the injected members of BillingActivity and four billing
 * fragments from BillingModule's bindings, plus any binding its parent graph exposes. A caller
 * builds it through Factory and then calls the inject method matching the screen instance.
 */
package app.billing.injection

import com.app.billing.ui.canceled_purchase.CanceledPurchaseScreenFragment
import com.app.billing.ui.failed_purchase.FailedPurchaseScreenFragment
import com.app.billing.ui.no_purchase.NoPurchaseScreenFragment
import com.app.billing.ui.purchased.PurchasedScreenFragment
import com.app.billing.ui.withvariants.BillingActivity
import dagger.Subcomponent

@Subcomponent(modules = [BillingModule::class])
interface BillingInjector {

  /**
   * create takes no arguments, so each dependency has to come from BillingModule or from the
   * parent graph.
   */
  @Subcomponent.Factory
  interface Factory {
    fun create(): BillingInjector
  }

  fun injectPurchasedScreen(purchasedScreenFragment: PurchasedScreenFragment)
  fun injectBillingActivity(billingActivity: BillingActivity)
  fun injectNoPurchaseScreen(noPurchaseScreenFragment: NoPurchaseScreenFragment)
  fun injectFailedPurchaseScreen(failedPurchaseScreenFragment: FailedPurchaseScreenFragment)
  fun injectCanceledPurchaseScreen(canceledPurchaseScreenFragment: CanceledPurchaseScreenFragment)
}

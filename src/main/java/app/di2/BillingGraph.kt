package app.di2

import app.billing.injection.BillingInjector
import app.billing.injection.BillingModule
import app.billing.purchased.PurchasedFragmentBinder
import app.subscription2.NoPurchaseBillingBinder
import billing.canceled.CanceledPurchaseFieldSetter
import com.app.billing.ui.canceled_purchase.CanceledPurchaseScreenFragment
import com.app.billing.ui.failed_purchase.FailedPurchaseScreenFragment
import com.app.billing.ui.no_purchase.NoPurchaseScreenFragment
import com.app.billing.ui.purchased.PurchasedScreenFragment
import com.app.billing.ui.withvariants.BillingActivity

/** BillingInjector: each billing screen gets its presenter from BillingModule over the graph's purchase manager. */
internal class BillingGraph(private val app: DaggerAppComponent) : BillingInjector.Factory, BillingInjector {

    private val module = BillingModule()

    override fun create(): BillingInjector = this

    override fun injectPurchasedScreen(purchasedScreenFragment: PurchasedScreenFragment) {
        PurchasedFragmentBinder.setFragmentState(purchasedScreenFragment, module.provideAccessSource(app.purchaseManager))
    }

    override fun injectBillingActivity(billingActivity: BillingActivity) {
        billingActivity.presenter =
            module.provideBillingFlow(app.purchaseManager, app.userGeoRepository, app.networkConnectionRepository)
    }

    override fun injectNoPurchaseScreen(noPurchaseScreenFragment: NoPurchaseScreenFragment) {
        NoPurchaseBillingBinder.setBillingClient(noPurchaseScreenFragment, module.provideSubscriptionsSource(app.purchaseManager))
    }

    override fun injectFailedPurchaseScreen(failedPurchaseScreenFragment: FailedPurchaseScreenFragment) {
        failedPurchaseScreenFragment.presenter = module.provideVariantsSource(app.purchaseManager)
    }

    override fun injectCanceledPurchaseScreen(canceledPurchaseScreenFragment: CanceledPurchaseScreenFragment) {
        CanceledPurchaseFieldSetter.setListener(canceledPurchaseScreenFragment, module.provideProductsSource(app.purchaseManager))
    }
}

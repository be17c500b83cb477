package app.di2

import app.billing.injection.BillingInjector
import app.billing.injection.BillingModule
import app.billing.injection.ProvideCacheProvider
import app.billing.injection.ProvideResultProvider
import app.billing.injection.ProvideResultProvider2
import app.billing.injection.ProvideSessionProvider
import app.billing.injection.ProvideStoreProvider
import app.billing.purchased.PurchasedFragmentBinder
import app.subscription2.NoPurchaseBillingBinder
import billing.canceled.CanceledPurchaseFieldSetter
import com.app.billing.ui.canceled_purchase.CanceledPurchaseScreenFragment
import com.app.billing.ui.failed_purchase.FailedPurchaseScreenFragment
import com.app.billing.ui.no_purchase.NoPurchaseScreenFragment
import com.app.billing.ui.purchased.PurchasedScreenFragment
import com.app.billing.ui.withvariants.BillingActivity
import analytics.Analytics
import com.app.billing.di.BillingActivityComponent
import com.app.billing.di.BillingActivityInjector
import com.app.billing.withoutvariants.BillingPresenter
import com.app.billing.withvariants2.BillingWithVariants2Activity
import com.app.billing.withvariants2.BillingWithVariants2Presenter

/** BillingInjector: each billing screen gets its presenter from BillingModule (through its factories) over the graph's purchase manager. */
internal class BillingGraph(private val app: DaggerAppComponent) :
    BillingInjector.Factory, BillingInjector, BillingActivityInjector, BillingActivityComponent {

    private val module = BillingModule()

    override fun create(): BillingInjector = this

    override fun injectPurchasedScreen(purchasedScreenFragment: PurchasedScreenFragment) {
        PurchasedFragmentBinder.setFragmentState(purchasedScreenFragment, ProvideSessionProvider.provide(module, app.purchaseManager))
    }

    override fun injectBillingActivity(billingActivity: BillingActivity) {
        billingActivity.presenter =
            ProvideResultProvider.provide(module, app.purchaseManager, app.userGeoRepository, app.networkConnectionRepository)
    }

    override fun injectNoPurchaseScreen(noPurchaseScreenFragment: NoPurchaseScreenFragment) {
        NoPurchaseBillingBinder.setBillingClient(noPurchaseScreenFragment, ProvideStoreProvider.provide(module, app.purchaseManager))
    }

    override fun injectFailedPurchaseScreen(failedPurchaseScreenFragment: FailedPurchaseScreenFragment) {
        failedPurchaseScreenFragment.presenter = ProvideCacheProvider.provide(module, app.purchaseManager)
    }

    override fun injectCanceledPurchaseScreen(canceledPurchaseScreenFragment: CanceledPurchaseScreenFragment) {
        CanceledPurchaseFieldSetter.setListener(canceledPurchaseScreenFragment, ProvideResultProvider2.provide(module, app.purchaseManager))
    }

    // The older subscription screens (com.app.billing.withoutvariants, withvariants2): their presenters over the purchase manager.
    override fun createComponent(): BillingActivityComponent = this

    override fun onComponentInjected() {}

    override fun retainComponent(component: BillingActivityComponent) {}

    override fun inject(activity: com.app.billing.withoutvariants.BillingActivity) {
        activity.setPresenter(BillingPresenter(app.purchaseManager))
        activity.setAnalytics(Analytics(app.eventLogger))
    }

    override fun inject(activity: BillingWithVariants2Activity) {
        activity.setPresenter(BillingWithVariants2Presenter(app.purchaseManager))
        activity.setEventLogger(Analytics(app.eventLogger))
    }
}

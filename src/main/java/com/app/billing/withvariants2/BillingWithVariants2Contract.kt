package com.app.billing.withvariants2

import android.content.Intent
import com.app.tools.billing.DeviceServicesSubscriptionDataSource
import com.app.tools.billing.DeviceServicesSubscriptionDataSource.PurchaseOptions
import com.app.tools.subscription.SubscriptionDuration

/** The billing screen with month, year and one-time variants: its view and presenter. */
interface BillingWithVariants2Contract {

    interface View2 {
        fun cancelPurchase(sku: String?)
        fun showCancelDialog()
        fun showExtendDialog()
        fun showBillingUnavailable()
        fun showPurchasedScreen()
        fun showActivePurchaseScreen()
        fun showInactivePurchaseScreen()
        fun onBillingReady()
        fun showPrices(priceMonth: String, priceYear: String, priceOnce: String)
        fun setMonthDuration(duration: SubscriptionDuration)
        fun setYearDuration(duration: SubscriptionDuration)
        fun startBillingFlow(
            deviceServicesSubscriptionDataSource: DeviceServicesSubscriptionDataSource,
            SKU: String,
            callback: PurchaseOptions,
        )
    }

    interface Presenter {
        fun attachView(view: View2, intent: Intent?, sku: String)
        fun detachView()
        fun isUnsubscribeUnavailable(): Boolean
        fun unsubscribe()
        fun isPurchaseJustCompleted(): Boolean
        fun markPurchaseSuccessShown()
        fun currentSubscription(): Subscription?
        fun extendSubscription(sku: String?)
        fun subscribe(sku: String)
        fun skuForContainer(containerId: Int): String
    }
}

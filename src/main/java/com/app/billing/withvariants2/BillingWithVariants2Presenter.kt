package com.app.billing.withvariants2

import android.content.Intent
import app.billing.PurchaseManager
import com.app.tools.billing.DeviceServicesSubscriptionDataSource
import com.app.tools.billing.DeviceServicesSubscriptionDataSource.PurchaseOptions
import free.solnoto.net.R

/**
 * Picks the variants screen's state from the market's answer: purchased (with a success title once
 * after a purchase started here), or the variants to buy.
 */
class BillingWithVariants2Presenter(private val purchaseManager: PurchaseManager) : BillingWithVariants2Contract.Presenter {

    private val billingDataSource = DeviceServicesSubscriptionDataSource(purchaseManager)
    private var view: BillingWithVariants2Contract.View2? = null
    private var purchaseStarted = false
    private var purchasedSku: String? = null

    override fun attachView(view: BillingWithVariants2Contract.View2, intent: Intent?, sku: String) {
        this.view = view
        if (purchaseManager.isPurchased()) {
            view.showPurchasedScreen()
        } else {
            view.showInactivePurchaseScreen()
        }
    }

    override fun detachView() {
        view = null
    }

    override fun isUnsubscribeUnavailable(): Boolean = currentSubscription() == null

    override fun unsubscribe() {
        view?.cancelPurchase(currentSubscription()?.sku)
    }

    override fun isPurchaseJustCompleted(): Boolean = purchaseStarted

    override fun markPurchaseSuccessShown() {
        purchaseStarted = false
    }

    override fun currentSubscription(): Subscription? =
        purchasedSku?.takeIf { purchaseManager.isPurchased() }?.let { Subscription(it) }

    override fun extendSubscription(sku: String?) {
        if (sku != null) subscribe(sku)
    }

    override fun subscribe(sku: String) {
        purchaseStarted = true
        purchasedSku = sku
        view?.startBillingFlow(billingDataSource, sku, PurchaseOptions())
    }

    override fun skuForContainer(containerId: Int): String = when (containerId) {
        R.id.monthSubscriptionContainer -> MONTH_SKU
        R.id.oneTimePaymentSubscriptionContainer -> ONE_TIME_SKU
        else -> YEAR_SKU
    }

    private companion object {
        const val MONTH_SKU = "without_advertisement_rub_159"
        const val YEAR_SKU = "without_advertisement_year"
        const val ONE_TIME_SKU = "without_advertisement_forever"
    }
}

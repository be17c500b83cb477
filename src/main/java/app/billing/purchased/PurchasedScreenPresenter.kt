/*
 * Drives the purchased-subscription screen. On attach it refreshes the PurchaseManager and
 * observes two purchase flows as LiveData tied to the view, keeping the last subscription-type
 * item seen. The cancel click then takes one of two paths. If purchaseFrom is 1, it shows a
 * confirmation dialog that opens the store subscription page. Otherwise it calls
 * acknowledgePurchase on the stored item in the view's lifecycle scope. Because view and
 * subscription start null, clicks before attach or before any subscription arrives do nothing.
 */
package app.billing.purchased

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.billing.PurchaseManager
import app.billing2.ProductType
import app.billing2.PurchaseInfo
import free.solnoto.net.R
import kotlinx.coroutines.launch

class PurchasedScreenPresenter(private val billingRepository: PurchaseManager) : IPurchasedScreenPresenter {

    companion object {

        /**
         * Passed as the second format argument of the subscription details URL.
         */
        private const val STORES_PACKAGE_NAME = "free.solnoto.net"
    }

    private var view: PurchasedScreenView? = null
    /**
     * Last SUBSCRIPTION-type item from either flow; whichever flow emits later overwrites it.
     */
    private var subscription: PurchaseInfo? = null

    override fun attach(view: PurchasedScreenView) {
        this.view = view
        billingRepository.refresh()
        // Bound to the view's lifecycle, so delivery stops when the view is destroyed.
        createPurchasesLiveData().observe(view, ObserverAdapter(::onPurchasesUpdated))
        createProductsLiveData().observe(view, ObserverAdapter(::onSubscriptionsUpdated))
    }

    override fun detach() {
        view?.let { view ->
            createPurchasesLiveData().removeObservers(view)
            createProductsLiveData().removeObservers(view)
        }
        view = null
    }

    override fun onCancelSolnotoSubscribeButtonClicked() {
        // A null subscription or any other purchaseFrom value falls through to cancelSubscription.
        if (subscription?.purchaseFrom == 1) {
            showUnsubscribeDialog()
            return
        }
        cancelSubscription()
    }

    fun onPurchasesUpdated(purchases: List<PurchaseInfo>?) {
        // Expects a non-null list; a null emission throws here.
        updateSubscriptionFromPurchases(purchases!!)
    }

    fun onSubscriptionsUpdated(products: List<PurchaseInfo>?) {
        updateSubscriptionFromProducts(products!!)
    }

    private fun createPurchasesLiveData() = billingRepository.observePurchases().asLiveData()

    private fun createProductsLiveData() = billingRepository.observeActivePurchases().asLiveData()

    private fun updateSubscriptionFromProducts(products: List<PurchaseInfo>) {
        // When several items are subscriptions, the last one in the list wins. An empty list keeps
        // the previous value.
        products.forEach { product ->
            if (product.productType == ProductType.SUBSCRIPTION) {
                subscription = product
            }
        }
    }

    private fun updateSubscriptionFromPurchases(purchases: List<PurchaseInfo>) {
        purchases.forEach { purchase ->
            if (purchase.productType == ProductType.SUBSCRIPTION) {
                subscription = purchase
            }
        }
    }

    private fun showUnsubscribeDialog() {
        val activity = view?.getHostActivity() ?: return
        // With no host activity or no stored product id, no dialog is shown.
        val productIdToUnsubscribe = subscription?.productId ?: return

        AlertDialog.Builder(activity)
                .setTitle(activity.resources.getString(R.string.unsubscribe_button_text))
                .setMessage(activity.resources.getString(R.string.billing_confirm_unsubscribe_title))
                .setNegativeButton(activity.resources.getString(R.string.no)) { _, _ -> }
                .setPositiveButton(activity.resources.getString(R.string.yes)) { _, _ -> openStoreSubscriptionPage(activity, productIdToUnsubscribe) }
                .show()
    }

    private fun cancelSubscription() {
        // Does nothing with no attached view; the launched work is cancelled along with the view's
        // lifecycle.
        view?.lifecycleScope?.launch {
            subscription?.let { subscriptionToCancel ->
                billingRepository.acknowledgePurchase(subscriptionToCancel)
            }
        }
    }

    fun openStoreSubscriptionPage(activity: Activity, productIdToUnsubscribe: String) {
        var url = activity.resources.getString(R.string.store_subscriptions_url)
        // An empty id keeps the general subscriptions URL. Otherwise the details URL is formatted
        // with the product id first, then the package name.
        productIdToUnsubscribe.takeIf { it.isNotEmpty() }?.also { productId ->
            url = activity.resources.getString(R.string.store_subscription_details_url_form).format(productId, STORES_PACKAGE_NAME)
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        activity.startActivity(intent)
    }
}

/*
 * Observes product details from the purchase manager, turns each update into a list of
 * subscription entries for the attached view, and launches purchases through that view's host
 * activity. attachView registers a lifecycle-bound observer on the shared LiveData and detachView
 * removes it, so purchases work only between the two calls.
 */
package app.subscription2

import androidx.lifecycle.asLiveData
import app.billing.InAppProductType
import app.billing.ProductIdType
import app.billing.PurchaseManager
import app.billing.SubscriptionProductType
import app.billing2.ProductInfo
import app.subscription.SubscriptionData

class SubscriptionPresenterImpl(
    private val billingRepository: PurchaseManager,
) : SubscriptionPresenter {

    // One instance, so that detachView removes the observers attachView registered
    private val productsLiveData by lazy { billingRepository.observeProductDetails().asLiveData() }

    private var view: SubscriptionView? = null

    override fun detachView() {
        view?.let { productsLiveData.removeObservers(it) }
        view = null
    }

    override fun attachView(view: SubscriptionView) {
        this.view = view
        productsLiveData.observe(view) { productsInfo ->
            deliverSubscriptionData(view, this, productsInfo)
        }
    }

    override fun purchase(productIdType: ProductIdType) {
        val activity = view?.getHostActivity()
        // Without an attached view there is no activity, so the purchase request is dropped.
        if (activity != null) billingRepository.launchPurchase(activity, productIdType)
    }

    /**
     * The subscription entry goes first, then the in-app one; absent keys are skipped, so a map
     * with only the in-app product yields one entry.
     */
    private fun buildSubscriptionData(productsInfo: Map<ProductIdType, ProductInfo>): List<SubscriptionData> {
        val subscriptions = ArrayList<SubscriptionData>()

        productsInfo[SubscriptionProductType]?.let { subscriptionInfo ->
            subscriptions.add(SubscriptionData(SubscriptionProductType, subscriptionInfo))
        }

        productsInfo[InAppProductType]?.let { productDetails ->
            subscriptions.add(SubscriptionData(InAppProductType, productDetails))
        }

        return subscriptions
    }

    companion object {
        @JvmStatic
        fun deliverSubscriptionData(
            view: SubscriptionView,
            presenter: SubscriptionPresenterImpl,
            productsInfo: Map<ProductIdType, ProductInfo>
        ) {
            val subscriptions = presenter.buildSubscriptionData(productsInfo)
            view.showSubscriptions(subscriptions)
        }
    }
}

/*
 * Tracks a subscription purchase for an attached view and acts on subscribe clicks. The presenter
 * observes two purchase streams with the view as lifecycle owner, and both feed the same field. A
 * click either relaunches the purchase by product id or consumes the stored purchase, depending on
 * purchaseFrom.
 */
package billing.canceled

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.billing.PurchaseManager
import app.billing2.ProductType
import app.billing2.PurchaseInfo
import kotlinx.coroutines.launch

class CanceledPurchasePresenterImpl(
    private val billingRepository: PurchaseManager,
) : CanceledPurchasePresenter {

    private var view: CanceledPurchaseView? = null
    /**
     * Holds the value from whichever stream delivered last. While it is null, a click takes the
     * consume branch and does nothing.
     */
    private var subscription: PurchaseInfo? = null
    /**
     * Lazy, so a presenter reuses one LiveData across attach and detach cycles.
     */
    private val subscriptionsLiveData: LiveData<List<PurchaseInfo>> by lazy {
        billingRepository.observePurchases().asLiveData()
    }
    private val purchasesLiveData: LiveData<List<PurchaseInfo>> by lazy {
        billingRepository.observeActivePurchases().asLiveData()
    }

    override fun attach(view: CanceledPurchaseView) {
        this.view = view
        billingRepository.refresh()
        subscriptionsLiveData.observe(view) { list: List<PurchaseInfo> ->
            applySubscriptions(list)
        }
        purchasesLiveData.observe(view) { list: List<PurchaseInfo> ->
            applySubscriptions(list)
        }
    }

    override fun detach() {
        view?.let { v ->
            subscriptionsLiveData.removeObservers(v)
            purchasesLiveData.removeObservers(v)
        }
        this.view = null
    }

    override fun onSubscribeClicked() {
        if (subscription?.purchaseFrom == 1) launchBillingFlow()
        else startSubscribeFlow()
    }

    private fun startSubscribeFlow() {
        // Runs in the view's lifecycle scope, so the launch is cancelled when that lifecycle is
        // destroyed; with no view attached nothing runs.
        view?.lifecycleScope?.launch {
            subscription?.let { sub ->
                billingRepository.consumePurchase(sub)
            }
        }
    }

    private fun launchBillingFlow() {
        view?.let { view ->
            subscription?.let { subs ->
                billingRepository.launchPurchaseById(
                    view.activity,
                    subs.productId
                )
            }
        }
    }


    /**
     * The last SUBSCRIPTION entry wins: for [sub A, in-app B, sub C] it stores C, and a list with
     * no subscription leaves the previous value.
     */
    fun applySubscriptions(list: List<PurchaseInfo>) {
        list.forEach { purchase ->
            if (purchase.productType == ProductType.SUBSCRIPTION) {
                subscription = purchase
            }
        }
    }

    companion object
}

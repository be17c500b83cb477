/*
 * Chooses which billing screen to show from purchase manager streams, which are turned into
 * LiveData tied to the view's lifecycle. attach stores the view, refreshes the manager and
 * observes purchases and purchase state. Each new purchase state, after network and country
 * checks, picks one view method. The view, current state, user geo and latest subscription
 * purchase are mutable fields shared by these callbacks. attach must come first, and setUserGeo
 * must finish before a market connection error is shown. detach drops the view, resets the state
 * and cancels coroutines.
 */
package app.billing.ui

import androidx.lifecycle.asLiveData
import app.billing.ProductIdType
import app.billing.PurchaseManager
import app.billing2.ProductInfo
import app.billing2.ProductSource
import app.billing2.ProductState
import app.billing2.ProductType
import app.billing2.PurchaseInfo
import app.billing2.UserGeo
import cache.CacheRequest
import app.cipher.StatusCheck
import app.coroutines.PresenterCoroutineScope
import result.ResultWrapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BillingPresenter(
    private val billingRepository: PurchaseManager,
    private val userGeoRepository: CacheRequest,
    private val networkConnectionRepository: StatusCheck
) : BillingPresenterContract, CoroutineScope {

    /**
     * detach cancels this context, so the coroutine started by setUserGeo stops with the
     * presenter.
     */
    private val scopeContext = PresenterCoroutineScope()

    override val coroutineContext: CoroutineContext get() = scopeContext.coroutineContext

    private var view: BillingView? = null
    /**
     * Null until the first state arrives and again after detach. Once STATE_ERROR is stored, every
     * later state is ignored until detach.
     */
    private var currentState: ProductState? = null

    /**
     * Set only by the coroutine in setUserGeo. Reading it before that coroutine finishes throws,
     * because it is lateinit.
     */
    private lateinit var userGeo: ResultWrapper<UserGeo>
    /**
     * The last SUBSCRIPTION purchase seen in either purchase list, so a later item or emission
     * overwrites an earlier one.
     */
    private var subscriptionProduct: PurchaseInfo? = null

    override fun attach(view: BillingView) {
        this.view = view
        billingRepository.refresh()

        // Both purchase streams write the same field, so whichever emits last decides its value.
        subscriptionsLiveData().observe(view) { purchases ->
            purchases.forEach { purchase ->
                if (purchase.productType == ProductType.SUBSCRIPTION) {
                    this.subscriptionProduct = purchase
                }
            }
        }
        activePurchasesLiveData().observe(view) { purchases ->
            purchases.forEach { purchase ->
                if (purchase.productType == ProductType.SUBSCRIPTION) {
                    this.subscriptionProduct = purchase
                }
            }
        }
        // The check compares the incoming state, but the stored state may be rewritten. For
        // example, a rewarded PURCHASED stores UNPURCHASED, so the next PURCHASED differs and is
        // handled again.
        purchaseStateLiveData().observe(view) { purchaseInfo ->
            if (currentState != purchaseInfo.productState &&
                currentState != ProductState.STATE_ERROR
            ) {
                val productSource = purchaseInfo.productSource
                var productState = purchaseInfo.productState

                // Rewarded products never count as a purchase
                if (productSource == ProductSource.PRODUCT_SOURCE_REWARDED) {
                    productState = ProductState.STATE_UNPURCHASED
                }

                currentState = productState

                observeProducts(productState)
            }
        }
    }

    override fun detach() {
        view?.let { viewValue ->
            purchaseStateLiveData().removeObservers(viewValue)
            productsInfoLiveData().removeObservers(viewValue)
            subscriptionsLiveData().removeObservers(viewValue)
            activePurchasesLiveData().removeObservers(viewValue)
        }
        // Resetting the state lets the first state after a new attach be shown even if it matches
        // the old one.
        currentState = null
        view = null
        coroutineContext.cancel()
    }

    override fun setUserGeo() {
        // The assignment happens only when the repository returns, inside the presenter's scope.
        launch(coroutineContext) { userGeo = userGeoRepository.getUserGeo() }
    }

    private fun dispatchViewState(
        state: ProductState,
        productsInfo: Map<ProductIdType, ProductInfo>
    ) {
        // With no attached view nothing is shown.
        view?.let { nonNullView ->
            when (state) {
                ProductState.STATE_ERROR -> nonNullView.showStateError()
                ProductState.STATE_PURCHASED -> nonNullView.showPurchased()
                ProductState.STATE_MARKET_CONNECTION_ERROR -> showRegionState(nonNullView)
                ProductState.STATE_CANCELED -> nonNullView.showSubscriptionOffers()
                else -> showProductsState(productsInfo, nonNullView)
            }
        }
    }

    // In Russia a market connection failure is shown as a region restriction
    private fun showRegionState(nonNullView: BillingView) = if (userGeo.data?.country == "RU") {
        nonNullView.showRestrictedRegion()
    } else {
        // If userGeo holds no data, the country check fails and offers are shown.
        nonNullView.showSubscriptionOffers()
    }

    private fun showProductsState(
        productsInfo: Map<ProductIdType, ProductInfo>,
        nonNullView: BillingView
    ) {
        // Any other state lands here, and an empty product map gets its own screen.
        if (productsInfo.isEmpty()) {
            nonNullView.showEmptyProducts()
        } else {
            nonNullView.showProducts()
        }
    }

    private fun subscriptionsLiveData() =
        billingRepository.observePurchases().asLiveData()

    private fun activePurchasesLiveData() =
        billingRepository.observeActivePurchases().asLiveData()

    private fun productsInfoLiveData() =
        billingRepository.observeProductDetails().asLiveData()

    private fun purchaseStateLiveData() =
        billingRepository.observeSpecifications().asLiveData()

    /**
     * Without a view, nothing is observed. Without a network, only showNoNetwork is called.
     * Otherwise each product emission is shown using the state passed in at this call.
     */
    private fun observeProducts(state: ProductState) {
        val currentView = view ?: return
        if (networkConnectionRepository.isAvailable()) {
            productsInfoLiveData().observe(currentView) { productsInfo ->
                dispatchViewState(state, productsInfo)
            }
        } else {
            currentView.showNoNetwork()
        }
    }
}

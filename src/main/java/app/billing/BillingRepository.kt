/*
 * Merges product specifications from a device billing source and a server billing source into one
 * replayed stream, and derives a purchased flag from that stream. Construction launches four
 * coroutines on appScope: one replays the locally saved specifications, one combines the two
 * sources and saves valid results, one forwards subscription purchases to the server source, and
 * one recomputes the purchased state. The merged result reaches subscribers through
 * productInfoFlow, and currentProductInfo is shared between the combining and picking steps.
 * Purchase, acknowledge, consume and refresh calls are handed straight to one source or the other.
 */
package app.billing

import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableBoolean
import app.billing2.ProductInfo
import app.billing2.ProductSource
import app.billing2.ProductSpecifications
import app.billing2.ProductState
import app.billing2.ProductType
import app.billing2.PurchaseInfo
import app.genre.GenreChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BillingRepository(
    private val deviceServiceBillingDataSource: PurchaseEvents,
    private val solnotoBillingDataSource: ServerBillingDataSource,
    private val temporaryLocalSubscriptionDataSource: ProductSpecificationStore,
    private val appScope: CoroutineScope,
    private val context: Context,
) : PurchaseManager {

    /**
     * With replay = 1, a late collector such as the one in setIsPurchased still receives the
     * latest value. DROP_OLDEST means emit never suspends, so a slow collector can miss older
     * values.
     */
    private val productInfoFlow = MutableSharedFlow<ProductSpecifications>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * isPurchased() reads purchased before that field's own initializer has run, so this starts
     * from the JVM default of false.
     */
    private val purchasedObservable = ObservableBoolean(isPurchased())
    private var purchased = false
    private var currentProductInfo: ProductSpecifications? = null

    /**
     * Each call only launches a coroutine on Dispatchers.IO, so their bodies are not guaranteed to
     * run in this order.
     */
    init {
        getLatestSavedProductSpecifications()
        setProductSpecifications()
        sendMarketSubscriptionToServer()
        setIsPurchased()
    }

    private fun setIsPurchased() {
        appScope.launch(Dispatchers.IO) {
            observeSpecifications().collect { specifications ->
                if (GenreChecker.check(context).not() &&
                    specifications.productSource != ProductSource.PRODUCT_SOURCE_GOOGLE
                ) {
                    // THREE_DAYS_MILLIS is 3 × 86,400,000 ms. With a saved time of 1,000,000 the
                    // window ends at 260,200,000, so a current time of 200,000,000 keeps the state
                    // purchased.
                    val isSubscriptionTimeoutRange =
                        (loadLastCheckTime() + THREE_DAYS_MILLIS).let {
                            System.currentTimeMillis() < it
                        }
                    if (isSubscriptionTimeoutRange) {
                        updatePurchasedState(true)
                    } else {
                        updatePurchasedState(false)
                        // After the reset, 0 plus three days is always in the past, so this branch
                        // keeps reporting false until the other branch saves a new time.
                        saveLastCheckTime(0L)
                    }
                } else {
                    // The saved expiry time becomes the base of the three-day window that the
                    // first branch reads on later emissions.
                    saveLastCheckTime(specifications.productExpiredTime)
                    updatePurchasedState(
                        specifications.productState == ProductState.STATE_PURCHASED
                                || specifications.productState == ProductState.STATE_CANCELED
                    )
                }
            }
        }
    }

    private fun sendMarketSubscriptionToServer() {
        appScope.launch(Dispatchers.IO) {
            // Every emission carries the whole purchase list, so the same subscription can be sent
            // to the server more than once.
            observePurchases().collect { purchases ->
                purchases.forEach { purchaseInfo ->
                    if (purchaseInfo.productType == ProductType.SUBSCRIPTION) {
                        solnotoBillingDataSource.sendSubscription(purchaseInfo)
                    }
                }
            }
        }
    }

    // The last entry of the list decides the result.
    private fun pickActiveProduct(productInfos: List<ProductSpecifications>): ProductSpecifications? {
        // An empty list returns null. Entries that are neither SUBSCRIPTION nor All yield
        // currentProductInfo, the previous merged result. For example, a SUBSCRIPTION entry with
        // ordinal 3 followed by one with ordinal 0 returns null.
        var activeProduct: ProductSpecifications? = null
        productInfos.forEach {
            activeProduct = when (it.productType) {
                ProductType.SUBSCRIPTION,
                ProductType.All -> if (it.productState.ordinal in 2..5) it else null
                else -> currentProductInfo
            }
        }
        return activeProduct
    }

    /**
     * Saving requires the state ordinal and the source ordinal to both differ from the stored
     * ones. A result that matches the stored state, even with a new source, is not saved.
     */
    private fun isProductValid(productSpecifications: ProductSpecifications): Boolean =
        productSpecifications.productState.ordinal != temporaryLocalSubscriptionDataSource.getProductState()
                && productSpecifications.productSource.ordinal != temporaryLocalSubscriptionDataSource.getProductSource()
                && productSpecifications.productState != ProductState.STATE_MARKET_CONNECTION_ERROR

    private fun combineProductInfo(
        solnotoProductInfo: ProductSpecifications?,
        marketProductInfo: ProductSpecifications?,
    ): ProductSpecifications {
        val mixedProductInfo = when {
            solnotoProductInfo != null && marketProductInfo != null -> {
                // The market result wins only when its state is purchased or canceled. Otherwise
                // the server result is used.
                when (marketProductInfo.productState) {
                    ProductState.STATE_PURCHASED,
                    ProductState.STATE_CANCELED -> marketProductInfo
                    else -> solnotoProductInfo
                }
            }
            solnotoProductInfo != null -> solnotoProductInfo
            else -> marketProductInfo
        }
        // This can be null, which makes the non-SUBSCRIPTION case of pickActiveProduct yield null
        // next time.
        currentProductInfo = mixedProductInfo
        return mixedProductInfo
            ?: ProductSpecifications(
                ProductType.All,
                ProductState.STATE_UNPURCHASED,
                ProductSource.PRODUCT_SOURCE_ALL,
            )
    }

    private fun setProductSpecifications() {
        appScope.launch(Dispatchers.IO) {
            val nestedMarketFlow = deviceServiceBillingDataSource.observeSpecifications()
            val nestedSolnotoFlow = solnotoBillingDataSource.observeSpecifications()
            // combine emits only after both sources have emitted once, and then again on each new
            // value from either source.
            nestedSolnotoFlow
                .combine(nestedMarketFlow) { solnotoProducts, marketProducts ->
                    combineProductInfo(
                        pickActiveProduct(solnotoProducts),
                        pickActiveProduct(marketProducts),
                    )
                }.collect { productSpecifications ->
                    if (isProductValid(productSpecifications)) {
                        temporaryLocalSubscriptionDataSource.saveSpecifications(productSpecifications)
                    }
                    when (productSpecifications.productState) {
                        // A connection error is never emitted itself. Instead the last saved
                        // specifications are re-emitted from a new coroutine.
                        ProductState.STATE_MARKET_CONNECTION_ERROR -> getLatestSavedProductSpecifications()
                        else -> productInfoFlow.emit(productSpecifications)
                    }
                }
        }
    }

    /**
     * The observable returned by getLoadingState mirrors the purchased flag rather than a separate
     * loading state.
     */
    private fun updatePurchasedState(isPurchased: Boolean) {
        setPurchaseEnabled(isPurchased)
        getLoadingState().set(isPurchased)
    }

    private fun getLatestSavedProductSpecifications() {
        appScope.launch(Dispatchers.IO) {
            val productSpecifications = temporaryLocalSubscriptionDataSource.loadSpecifications()
            currentProductInfo = productSpecifications
            productInfoFlow.emit(productSpecifications)
        }
    }

    private fun loadLastCheckTime() =
        SubscriptionPreferences.getDefaultExpirationTime(context)

    private fun saveLastCheckTime(time: Long) {
        SubscriptionPreferences.setSubscriptionExpirationTime(context, time)
    }

    override fun isPurchased(): Boolean = purchased

    override fun observePurchases(): Flow<List<PurchaseInfo>> =
        deviceServiceBillingDataSource.observeActivePurchases()

    override fun getLoadingState(): ObservableBoolean = purchasedObservable

    override fun observeSpecifications(): Flow<ProductSpecifications> =
        productInfoFlow.asSharedFlow()

    override suspend fun acknowledgePurchase(purchaseInfo: PurchaseInfo) {
        solnotoBillingDataSource.acknowledgePurchase(purchaseInfo)
    }

    override suspend fun consumePurchase(purchaseInfo: PurchaseInfo) {
        solnotoBillingDataSource.consumePurchase(purchaseInfo)
    }

    override fun observeActivePurchases(): Flow<List<PurchaseInfo>> =
        solnotoBillingDataSource.observeActivePurchases()

    override fun observeProductDetails(): Flow<Map<ProductIdType, ProductInfo>> =
        deviceServiceBillingDataSource.observeProductDetails()

    override fun launchPurchase(activity: Activity, productIdType: ProductIdType) {
        deviceServiceBillingDataSource.launchPurchase(activity, productIdType)
    }

    override fun setPurchaseEnabled(enabled: Boolean) {
        purchased = enabled
    }

    override fun launchPurchaseById(activity: Activity, productId: String) {
        deviceServiceBillingDataSource.launchPurchaseById(activity, productId)
    }

    override fun refresh() {
        // Inside this one coroutine, restore starts only after the server refresh call returns.
        appScope.launch(Dispatchers.IO) {
            solnotoBillingDataSource.refresh()
            deviceServiceBillingDataSource.restore()
        }
    }

    companion object {
        private const val THREE_DAYS_MILLIS = 259_200_000L
    }
}

// Stands in for the app's Google Play Billing data source (purchases.PurchaseEventsImpl, which the tree
// lacks). There is no store on this machine: it answers as a reachable store where nothing is paid: the
// subscription unpurchased, no active purchases, the subscription and the one-time product at plain prices
// with no trial; a purchase started buys nothing. It never answers paid; only a test may report a purchase
// (reportPurchaseForTest, which no app code calls).
package purchases

import android.app.Activity
import app.billing.InAppProductType
import app.billing.ProductIdType
import app.billing.PurchaseEvents
import app.billing.SubscriptionProductType
import app.billing2.ProductInfo
import app.billing2.ProductSource
import app.billing2.ProductSpecifications
import app.billing2.ProductState
import app.billing2.ProductType
import app.billing2.PurchaseInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf

class PurchaseEventsImpl : PurchaseEvents {

    private val specifications = MutableSharedFlow<List<ProductSpecifications>>(replay = 1)
    private val purchases = MutableSharedFlow<List<PurchaseInfo>>(replay = 1)

    init {
        specifications.tryEmit(listOf(UNPURCHASED))
        purchases.tryEmit(emptyList())
    }

    override fun observeSpecifications(): SharedFlow<List<ProductSpecifications>> = specifications.asSharedFlow()

    override fun observeActivePurchases(): SharedFlow<List<PurchaseInfo>> = purchases.asSharedFlow()

    override fun observeProductDetails(): Flow<Map<ProductIdType, ProductInfo>> = flowOf(PRODUCTS)

    override fun launchPurchase(activity: Activity, productIdType: ProductIdType) = Unit

    override fun launchPurchaseById(activity: Activity, productId: String) = Unit

    override suspend fun restore() {
        specifications.emit(specifications.replayCache.last())
        purchases.emit(purchases.replayCache.last())
    }

    /** For tests only: the store reports [purchase] as paid. */
    fun reportPurchaseForTest(purchase: PurchaseInfo) {
        specifications.tryEmit(
            listOf(UNPURCHASED.copy(productState = ProductState.STATE_PURCHASED, productExpiredTime = purchase.expirationTime)),
        )
        purchases.tryEmit(listOf(purchase))
    }

    private companion object {
        val UNPURCHASED = ProductSpecifications(
            ProductType.SUBSCRIPTION,
            ProductState.STATE_UNPURCHASED,
            ProductSource.PRODUCT_SOURCE_GOOGLE,
        )
        val PRODUCTS = mapOf<ProductIdType, ProductInfo>(
            SubscriptionProductType to ProductInfo("159 ₽", 159_000_000L, "RUB", null),
            InAppProductType to ProductInfo("1490 ₽", 1_490_000_000L, "RUB", null),
        )
    }
}

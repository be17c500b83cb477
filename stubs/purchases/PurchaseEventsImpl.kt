// Stands in for the app's Google Play Billing data source (purchases.PurchaseEventsImpl, which the tree
// lacks). There is no store on this machine: it reports the market as unreachable, with no purchases and
// no products, and a purchase can't be started. It never answers paid.
package purchases

import android.app.Activity
import app.billing.ProductIdType
import app.billing.PurchaseEvents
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
        specifications.tryEmit(listOf(UNREACHABLE))
        purchases.tryEmit(emptyList())
    }

    override fun observeSpecifications(): SharedFlow<List<ProductSpecifications>> = specifications.asSharedFlow()

    override fun observeActivePurchases(): SharedFlow<List<PurchaseInfo>> = purchases.asSharedFlow()

    override fun observeProductDetails(): Flow<Map<ProductIdType, ProductInfo>> = flowOf(emptyMap())

    override fun launchPurchase(activity: Activity, productIdType: ProductIdType) = Unit

    override fun launchPurchaseById(activity: Activity, productId: String) = Unit

    override suspend fun restore() {
        specifications.emit(listOf(UNREACHABLE))
        purchases.emit(emptyList())
    }

    private companion object {
        val UNREACHABLE = ProductSpecifications(
            ProductType.SUBSCRIPTION,
            ProductState.STATE_MARKET_CONNECTION_ERROR,
            ProductSource.PRODUCT_SOURCE_GOOGLE,
        )
    }
}

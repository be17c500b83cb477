package app.billing

import app.billing2.ProductSpecifications
import app.billing2.PurchaseInfo
import kotlinx.coroutines.flow.Flow

/**
 * The subscription as the app's server knows it.
 */
interface ServerBillingDataSource {
    /** The server's product specifications, a new list after each [refresh]. */
    fun observeSpecifications(): Flow<List<ProductSpecifications>>

    /** The server's subscriptions, a new list after each [refresh]. */
    fun observeActivePurchases(): Flow<List<PurchaseInfo>>

    /** Asks the server again for the person's subscription. */
    suspend fun refresh()

    /** Reports a store purchase to the server, which checks it with the store. */
    suspend fun sendSubscription(purchaseInfo: PurchaseInfo)

    /** Cancels the subscription on the server: it stops renewing. */
    suspend fun acknowledgePurchase(purchaseInfo: PurchaseInfo)

    /** Takes a canceled subscription up again on the server: it renews again. */
    suspend fun consumePurchase(purchaseInfo: PurchaseInfo)
}

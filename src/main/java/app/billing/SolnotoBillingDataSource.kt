package app.billing

import app.billing2.ProductSource
import app.billing2.ProductSpecifications
import app.billing2.ProductState
import app.billing2.ProductType
import app.billing2.PurchaseInfo
import app.token.TokenDataSource
import com.app.data.dto.LatestExpirationSubscription
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The subscription the app's server holds for the person (person/subscription). A subscription
 * counts only while its expiry time lies ahead; one that no longer renews is canceled. A failed
 * request counts as no subscription.
 */
class SolnotoBillingDataSource(
    private val solnotoApi: SubscriptionApi,
    private val tokenDataSource: TokenDataSource,
) : ServerBillingDataSource {

    private val specifications = MutableSharedFlow<List<ProductSpecifications>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val purchases = MutableSharedFlow<List<PurchaseInfo>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun observeSpecifications(): Flow<List<ProductSpecifications>> = specifications.asSharedFlow()

    override fun observeActivePurchases(): Flow<List<PurchaseInfo>> = purchases.asSharedFlow()

    override suspend fun refresh() {
        val subscription = try {
            solnotoApi.getSubscription(accessToken()).latestExpirationSubscription
        } catch (e: Exception) {
            null
        }
        specifications.emit(listOfNotNull(subscription?.let(::toSpecifications)))
        purchases.emit(listOfNotNull(subscription?.let(SubscriptionConverter::toPurchaseInfo)))
    }

    override suspend fun sendSubscription(purchaseInfo: PurchaseInfo) {
        solnotoApi.registerPushToken(
            MarketSubscriptionDto(purchaseInfo.purchaseToken, purchaseInfo.productId, purchaseInfo.packageName),
            accessToken(),
        )
    }

    override suspend fun acknowledgePurchase(purchaseInfo: PurchaseInfo) {
        setAutoRenewing(purchaseInfo, false)
    }

    override suspend fun consumePurchase(purchaseInfo: PurchaseInfo) {
        setAutoRenewing(purchaseInfo, true)
    }

    private suspend fun setAutoRenewing(purchaseInfo: PurchaseInfo, on: Boolean) {
        solnotoApi.setAutoRenewing(SolnotoSubscriptionAutorenewingDto(purchaseInfo.orderId, on), accessToken())
        refresh()
    }

    private fun accessToken(): String = tokenDataSource.getTokens().accessToken

    private fun toSpecifications(subscription: LatestExpirationSubscription): ProductSpecifications {
        val running = subscription.expireTimeInMillis > System.currentTimeMillis()
        return ProductSpecifications(
            productType = ProductType.SUBSCRIPTION,
            productState = when {
                !running -> ProductState.STATE_UNPURCHASED
                subscription.autoRenewing -> ProductState.STATE_PURCHASED
                else -> ProductState.STATE_CANCELED
            },
            productSource = if (subscription.purchasedFrom == PURCHASED_FROM_GOOGLE) {
                ProductSource.PRODUCT_SOURCE_GOOGLE
            } else {
                ProductSource.PRODUCT_SOURCE_ALL
            },
            productExpiredTime = subscription.expireTimeInMillis,
        )
    }

    private companion object {
        const val PURCHASED_FROM_GOOGLE = 1
    }
}

package app.billing

import app.billing2.LatestExpirationSubscription
import app.billing2.ProductType
import app.billing2.PurchaseInfo

object SubscriptionConverter {
    /**
     * The two fields with no counterpart in the subscription are filled with empty strings.
     */
    fun toPurchaseInfo(sub: LatestExpirationSubscription): PurchaseInfo =
        PurchaseInfo(
            ProductType.SUBSCRIPTION,
            sub.productId,
            sub.purchaseToken,
            sub.orderId,
            "",
            "",
            sub.expirationTime,
        )
}

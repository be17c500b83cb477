package app.billing

import com.app.data.dto.LatestExpirationSubscription
import app.billing2.ProductType
import app.billing2.PurchaseInfo

object SubscriptionConverter {
    /**
     * The three fields with no counterpart in the subscription are filled with empty strings.
     */
    fun toPurchaseInfo(sub: LatestExpirationSubscription): PurchaseInfo =
        PurchaseInfo(
            ProductType.SUBSCRIPTION,
            sub.appId,
            "",
            sub.id,
            "",
            "",
            sub.expireTimeInMillis,
            sub.purchasedFrom,
        )
}

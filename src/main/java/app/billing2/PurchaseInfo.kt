package app.billing2

/**
 * One purchase: its product type and id, the store's purchase token and order id, the store's
 * original record and its signature, and when it expires (milliseconds).
 */
data class PurchaseInfo(
    val productType: ProductType,
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val originalJson: String,
    val signature: String,
    val expirationTime: Long,
)

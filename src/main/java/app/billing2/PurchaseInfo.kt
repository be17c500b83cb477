package app.billing2

/**
 * One purchase: its product type and id, the store's purchase token and order id (for a
 * subscription the server keeps, its id there), the app's package name, the store's original
 * record, when it expires (milliseconds) and where it was bought (1: the Google Play store).
 */
data class PurchaseInfo(
    val productType: ProductType,
    val productId: String,
    val purchaseToken: String,
    val orderId: String,
    val packageName: String,
    val originalJson: String,
    val expirationTime: Long,
    val purchaseFrom: Int,
)

package app.billing2

/**
 * The user's current product: its type, state and source, and when it expires (milliseconds,
 * 0 when unknown).
 */
data class ProductSpecifications(
    val productType: ProductType,
    val productState: ProductState,
    val productSource: ProductSource,
    val productExpiredTime: Long = 0L,
)

/** The product is paid for, or canceled but still running. */
fun ProductSpecifications.isPurchasedOrCanceled(): Boolean =
    productState == ProductState.STATE_PURCHASED || productState == ProductState.STATE_CANCELED

/** The product is running and came from a rewarded ad, not from a purchase. */
fun ProductSpecifications.isPurchasedFromRewarded(): Boolean =
    isPurchasedOrCanceled() && productSource == ProductSource.PRODUCT_SOURCE_REWARDED

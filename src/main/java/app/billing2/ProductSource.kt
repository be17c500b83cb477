package app.billing2

/**
 * Where a product came from: any source, the store (Google Play) or a rewarded ad; stored by ordinal.
 */
enum class ProductSource {
    PRODUCT_SOURCE_ALL,
    PRODUCT_SOURCE_GOOGLE,
    PRODUCT_SOURCE_REWARDED,
}

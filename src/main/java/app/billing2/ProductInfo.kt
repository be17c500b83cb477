package app.billing2

/**
 * A product as the store offers it: the price text, the raw price in micro-units, the currency's
 * ISO code and the free trial period (ISO 8601, null or empty without a trial).
 */
data class ProductInfo(
    val price: String,
    val priceValue: Long?,
    val currencyCode: String,
    val freeTrialPeriod: String?,
)

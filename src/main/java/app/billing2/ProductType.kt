package app.billing2

/**
 * Kind of product a purchase or a specification is about; stored by ordinal.
 */
enum class ProductType {
    All,
    SUBSCRIPTION,
}

package app.billing

/**
 * Which store product a purchase is for: the subscription (SubscriptionProductType) or the
 * one-off in-app product (InAppProductType).
 */
interface ProductIdType

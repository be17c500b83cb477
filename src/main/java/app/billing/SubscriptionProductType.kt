package app.billing

// Определяет тип продукта подписки.
object SubscriptionProductType : ProductIdType

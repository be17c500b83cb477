package app.billing

// Определяет тип встроенного продукта.
object InAppProductType : ProductIdType

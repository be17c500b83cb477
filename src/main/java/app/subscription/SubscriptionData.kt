/*
 * Pairs a product id type with its product info as one value.
 */
package app.subscription

import app.billing.ProductIdType
import app.billing2.ProductInfo

data class SubscriptionData(val productIdType: ProductIdType,
                            val productInfo: ProductInfo)

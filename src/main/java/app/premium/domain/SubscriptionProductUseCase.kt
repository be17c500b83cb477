/*
 * Contract for a stream of product specifications, implemented with a refresh on start.
 */
package app.premium.domain

import app.billing2.ProductSpecifications
import kotlinx.coroutines.flow.Flow

interface SubscriptionProductUseCase {
    operator fun invoke(): Flow<ProductSpecifications>
}

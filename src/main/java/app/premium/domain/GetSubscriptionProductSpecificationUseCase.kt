/*
 * Streams product specifications and asks the purchase manager to refresh each time a new
 * collection starts.
 */
package app.premium.domain

import app.billing.PurchaseManager
import kotlinx.coroutines.flow.onStart

class GetSubscriptionProductSpecificationUseCase(private val billingRepository: PurchaseManager) :
    SubscriptionProductUseCase {
    override operator fun invoke() =
        billingRepository.observeSpecifications()
            .onStart {
                billingRepository.refresh()
            }

}

/*
 * Reports premium status by asking the purchase manager whether purchased.
 */
package app.interactors

import app.billing.PurchaseManager

class BillingStatusChecker(private val billingRepository: PurchaseManager) {
    fun isPremium() = billingRepository.isPurchased()
}

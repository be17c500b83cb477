package app.billing.usecase

import app.billing.PurchaseManager

/** The billing interactor over the billing repository. */
class BillingUseCaseImpl(private val billingRepository: PurchaseManager) : BillingUseCase

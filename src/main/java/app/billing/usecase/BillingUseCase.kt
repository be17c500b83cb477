package app.billing.usecase

/** The billing interactor the app's graph binds. */
interface BillingUseCase

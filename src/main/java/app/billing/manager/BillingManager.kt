package app.billing.manager

import useractivity.UserActivityEventRecorder

/**
 * Billing's record of the user's activity; the application graph holds one, made by AppModule with
 * the event recorder that saves and sends the user activity logs.
 */
class BillingManager(private val saveAndSendUserActivityLogsUseCase: UserActivityEventRecorder)

/*
 * Each call resets the interactor's notified status to false, whatever it was before.
 */
package app.premium.domain

class PremiumNotifyAction(
    private val premiumNotifyInteractor: PremiumNotifyInteractor,
) : PremiumNotifyRunnable {
    override fun invoke() {
        premiumNotifyInteractor.setNotified(false)
    }
}

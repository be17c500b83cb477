/*
 * Answers the check by returning the interactor's last stored notified status unchanged.
 */
package app.premium.domain

class PremiumNotifyCheckAction(
    private val premiumNotifyInteractor: PremiumNotifyInteractor,
) : PremiumNotifyCheck {
    override fun invoke(): Boolean = premiumNotifyInteractor.isPremiumNotified()
}

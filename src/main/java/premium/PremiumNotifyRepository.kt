/*
 * Serves the notify flag through PremiumNotifyInteractor. Reads and writes go straight to
 * PremiumNotifySettings, with no caching or change.
 */
package premium

import app.premium.domain.PremiumNotifyInteractor

class PremiumNotifyRepository(private val premiumNotifyDataSource: PremiumNotifySettings) :
    PremiumNotifyInteractor {
    override fun isPremiumNotified(): Boolean = premiumNotifyDataSource.isNotifyEnabled()

    override fun setNotified(needNotify: Boolean) = premiumNotifyDataSource.setNotifyEnabled(needNotify)
}

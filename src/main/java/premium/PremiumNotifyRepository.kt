package premium

import app.premium.domain.PremiumNotifyInteractor

class PremiumNotifyRepository(private val premiumNotifyDataSource: PremiumNotifySettings) :
    PremiumNotifyInteractor {
    /**
     * Backed directly by preferences; every get and set goes to storage.
     */
    override var isPremiumNotified: Boolean
        get() = premiumNotifyDataSource.isNotifyEnabled()
        set(needNotify) = premiumNotifyDataSource.setNotifyEnabled(needNotify)
}

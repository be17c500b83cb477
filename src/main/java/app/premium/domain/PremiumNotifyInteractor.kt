package app.premium.domain

/**
 * Stores whether premium notification has been shown.
 */
interface PremiumNotifyInteractor {
    /** Set new notify status. */
    fun setNotified(needNotify: Boolean)

    /** Gets last notification status. */
    fun isPremiumNotified(): Boolean
}

package app.premium.domain

interface PremiumNotifyRunnable {
    /**
     * Action with no result.
     */
    fun invoke()
}

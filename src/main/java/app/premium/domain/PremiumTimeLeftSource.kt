package app.premium.domain

interface PremiumTimeLeftSource {
    /**
     * Time left in milliseconds.
     */
    fun invoke(): Long
}

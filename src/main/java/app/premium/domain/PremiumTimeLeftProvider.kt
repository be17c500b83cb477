package app.premium.domain

/**
 * Простой источник данных о левом времени
 */
class PremiumTimeLeftProvider(
    private val premiumRepository: PremiumRepository,
) : PremiumTimeLeftSource {
    /**
     * Returns the stored premium time left, in milliseconds.
     */
    override fun invoke() = premiumRepository.getPremiumLeftMillis()
}

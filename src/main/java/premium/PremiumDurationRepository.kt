/*
 * Reports the premium time left as the stored duration, read unchanged on each call.
 */
package premium

import app.premium.domain.PremiumRepository

class PremiumDurationRepository(private val premiumDurationSettings: PremiumDurationSettings) :
    PremiumRepository {
    override fun getPremiumLeftMillis(): Long = premiumDurationSettings.getDuration()
}

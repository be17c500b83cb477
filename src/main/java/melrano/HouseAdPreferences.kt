/*
 * Maps an ad priority type to one fixed name when the matching show flag in AppSettings is on, and
 * to an empty string otherwise.
 */
package melrano

import settings.AppSettings
import settings.EventTypeResolver

class HouseAdPreferences(
    private val adPreferences: AppSettings
) : EventTypeResolver {
    override fun resolveEventType(type: String): String {
        when {
            // Types must match exactly, including letter case. BANNER_PRIORITY is gated by
            // isShowDialog and INTERSTITIAL_PRIORITY by isShowBanner.
            type == BANNER_PRIORITY &&
                    adPreferences.isShowDialog() -> return "adzaycev"

            type == INTERSTITIAL_PRIORITY &&
                    adPreferences.isShowBanner() -> return "adzaycev"
        }
        return ""
    }

    companion object {
        private const val BANNER_PRIORITY = "BANNER_PRIORITY"
        private const val INTERSTITIAL_PRIORITY = "INTERSTITIAL_PRIORITY"
    }
}

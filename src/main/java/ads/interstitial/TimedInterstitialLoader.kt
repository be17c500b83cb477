package ads.interstitial

import android.app.Activity
import timing.DurationParser
import timing.TimeRepository
import settings.AppSettings
import apptime.AppTimeRepository

/**
 * Skips loading while the cooldown runs; everything else passes straight to the wrapped loader.
 */
class TimedInterstitialLoader(interstitialLoader: InterstitialLoader, private val adPreferences: AppSettings, private val timeKeeper: TimeRepository, private val appTimeRepository: AppTimeRepository): InterstitialLoaderWrapper(wrapper = interstitialLoader) {

    private fun isCooldownOver(): Boolean =
        getNextAllowedTime() < timeKeeper.now()

    /**
     * Parsed last time plus the configured seconds, e.g. last time 1000 plus 30 gives 1030.
     */
    private fun getNextAllowedTime(): Long =
        DurationParser.parse(appTimeRepository.lastTime()) + adPreferences.seconds

    override fun load(activity: Activity) {
        // Equal times still count as cooldown, because the check is strictly less than.
        if (isCooldownOver()) {
            super.load(activity)
        }
    }
}

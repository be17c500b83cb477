/*
 * Wraps a loader so that loading starts only after a cooldown, counted from the first app launch,
 * has passed. Until then, load does nothing.
 */
package ads.interstitial

import android.app.Activity
import java.util.concurrent.TimeUnit
import time.TimeRepository
import settings.AppSettings
import apptime.AppTimeRepository

class TimedInterstitialLoader(interstitialLoader: InterstitialLoader, private val adPreferences: AppSettings, private val timeKeeper: TimeRepository, private val appTimeRepository: AppTimeRepository): InterstitialLoaderWrapper(wrapper = interstitialLoader) {

    /**
     * The comparison is strict, so when the current second equals the allowed time, loading is
     * still skipped.
     */
    private fun isCooldownOver(): Boolean =
        getNextAllowedTime() < timeKeeper.getTimeInSeconds()

    /**
     * The first launch in seconds plus the configured seconds, e.g. first launch at 1000 s plus 30 gives 1030.
     */
    private fun getNextAllowedTime(): Long =
        TimeUnit.MILLISECONDS.toSeconds(appTimeRepository.getFirstLaunchTime()) + adPreferences.getSeconds()

    override fun load(activity: Activity) {
        if (isCooldownOver()) {
            super.load(activity)
        }
    }
}

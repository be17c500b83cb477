/*
 * Saves the interval passed to setInterval under one SharedPreferences key, written asynchronously
 * through apply; this class only writes it.
 */
package melrano

import android.content.SharedPreferences
import settings.IntervalListener

class SharedPrefsAdSettings(private val mSharedPreferences: SharedPreferences) : IntervalListener {

    override fun setInterval(interval: Int) {
        mSharedPreferences.edit().putInt(INTERSTITIAL_DOWNLOAD_CLICKS_INTERVAL, interval).apply()
    }

    companion object {
        private const val INTERSTITIAL_DOWNLOAD_CLICKS_INTERVAL =
            "INTERSTITIAL_DOWNLOAD_CLICKS_INTERVAL"
    }
}

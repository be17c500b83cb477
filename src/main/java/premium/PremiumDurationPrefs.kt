/*
 * Stores the premium duration in SharedPreferences as a Long under one key. Reads return one hour
 * (3,600,000 ms) until setDuration has written a value.
 */
package premium

import android.content.SharedPreferences
import androidx.core.content.edit

class PremiumDurationPrefs(private val sharedPreferences: SharedPreferences) : PremiumDurationSettings {
    companion object {
        private const val KEY_PREMIUM_DURATION = "premium_duration_key"
        private const val DEFAULT_DURATION_MS = 60 * 60 * 1000L
    }

    override fun getDuration() = sharedPreferences.getLong(KEY_PREMIUM_DURATION, DEFAULT_DURATION_MS)

    override fun setDuration(duration: Long) {
        sharedPreferences.edit { putLong(KEY_PREMIUM_DURATION, duration) }
    }
}

/*
 * Stores one Boolean premium-notify flag in SharedPreferences. Reads return true until
 * setNotifyEnabled writes a value. Writes go through the androidx edit extension.
 */
package premium

import android.content.SharedPreferences
import androidx.core.content.edit

class PremiumNotifyPrefs(private val sharedPreferences: SharedPreferences) : PremiumNotifySettings {
    companion object {
        private const val KEY_PREMIUM_NOTIFY = "premium_notify_key"
    }

    override fun isNotifyEnabled() = sharedPreferences.getBoolean(KEY_PREMIUM_NOTIFY, true)

    override fun setNotifyEnabled(isNeedNotify: Boolean) {
        sharedPreferences.edit { putBoolean(KEY_PREMIUM_NOTIFY, isNeedNotify) }
    }
}

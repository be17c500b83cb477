package app.connectionquality

import android.content.SharedPreferences
import connection.ClockSource

/**
 * Persists the connection quality monitoring flag in SharedPreferences; off until enabled.
 */
class PrefSettingsImpl(private val preferences: SharedPreferences) : ClockSource {

    override fun isEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, false)

    override fun setEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    private companion object {
        const val KEY_ENABLED = "CONNECTION_QUALITY_MONITORING_ENABLED"
    }
}

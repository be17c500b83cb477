/*
 * Persists the dialog's last-shown app-start count in SharedPreferences, and reads -1 when nothing
 * has been stored yet.
 */
package app.dialog2

import android.content.SharedPreferences

class SharedPrefsDialogAdConfig(private val prefs: SharedPreferences) : DialogAdConfig {

    companion object {
        private const val LAST_SHOW_CONNECTION_QUALITY = "LAST_SHOW_CONNECTION_QUALITY_APP_START"
    }

    override var lastShownQuality: Int
        get() = prefs.getInt(LAST_SHOW_CONNECTION_QUALITY, -1)
        set(value) = prefs.edit().putInt(LAST_SHOW_CONNECTION_QUALITY, value).apply()

}

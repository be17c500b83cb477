package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

/** Keeps the explicit-content setting in shared preferences; explicit content is allowed until the user turns it off. */
class PrefsProcessorStore(private val preferences: SharedPreferences) : ProcessorStore {

    override fun isExplicitAllowed(): Boolean = preferences.getBoolean(KEY_ALLOW_EXPLICIT, true)

    override fun setExplicit(allowed: Boolean) {
        preferences.edit { putBoolean(KEY_ALLOW_EXPLICIT, allowed) }
    }

    private companion object {
        const val KEY_ALLOW_EXPLICIT = "allow_explicit"
    }
}

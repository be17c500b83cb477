package settings

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.app.App

/**
 * The user's own settings, kept in the app's default preferences.
 */
class UserSettings private constructor() {

    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(App.getAppContext())

    fun setLastSearchQuery(query: String) {
        preferences.edit { putString(KEY_LAST_SEARCH_QUERY, query) }
    }

    companion object {
        private const val KEY_LAST_SEARCH_QUERY = "last_search_query"
        private val instance = UserSettings()

        @JvmStatic
        fun getInstance(): UserSettings = instance
    }
}

package uu

import android.content.Context
import androidx.core.content.edit
import app.model.TokenData

/**
 * The tokens behind the app's token content provider, kept in private preferences of their own.
 */
class TokenStorage2(context: Context) {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The saved tokens; null when none were saved or they were cleared. */
    fun getToken(): TokenData? {
        val accessToken = preferences.getString(KEY_ACCESS, null) ?: return null
        return TokenData(accessToken, preferences.getString(KEY_REFRESH, null), preferences.getInt(KEY_STATUS, 0))
    }

    fun saveToken(tokenData: TokenData) {
        preferences.edit {
            putString(KEY_ACCESS, tokenData.accessToken)
            putString(KEY_REFRESH, tokenData.refreshToken)
            putInt(KEY_STATUS, tokenData.tokenExpirationStatus)
        }
    }

    fun clear() {
        preferences.edit { clear() }
    }

    private companion object {
        const val PREFS_NAME = "tokens"
        const val KEY_ACCESS = "access_token"
        const val KEY_REFRESH = "refresh_token"
        const val KEY_STATUS = "expiration_status"
    }
}

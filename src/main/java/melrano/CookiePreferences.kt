/*
 * Persists cookie strings and the times they were set. Each is stored under a key made by
 * appending a caller-given postfix to a fixed prefix, so each postfix names its own cookie and
 * time pair.
 */
package melrano

import android.content.SharedPreferences
import androidx.core.content.edit
import settings.CookieStorage

class CookiePreferences
    (private val sharedPreferences: SharedPreferences) : CookieStorage {
    override fun setCookieTime(cookiePostfix: String, timeInMillis: Long) {
        sharedPreferences.edit {
            putLong(COOKIE_TIME_POSTFIX + cookiePostfix, timeInMillis)
        }
    }

    override fun setCookie(cookiePostfix: String, cookie: String) {
        sharedPreferences.edit {
            putString(COOKIE_POSTFIX + cookiePostfix, cookie)
        }
    }

    // Returns 0 when no time was stored for the postfix, just as getCookie returns null when no
    // cookie was stored.
    override fun getCookieTime(cookiePostfix: String): Long =
        sharedPreferences.getLong(COOKIE_TIME_POSTFIX + cookiePostfix, 0L)

    override fun getCookie(cookiePostfix: String): String? =
        sharedPreferences.getString(
            COOKIE_POSTFIX + cookiePostfix,
            null
        )


    companion object {
        private const val COOKIE_POSTFIX = "znCookie"
        private const val COOKIE_TIME_POSTFIX = "znCookieSetTime"
    }
}

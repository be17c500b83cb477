package settings

import android.content.Context
import androidx.core.content.edit
import app.cipher.AppPreferences as StoredPreferences

/**
 * The main screen's stored state: its drawer mode and page (kept under the stored view mode and
 * cached page), when the popular section was last brought forward, and the rate prompt's time.
 */
object AppPreferences {

    private const val KEY_SHOW_POPULAR_PERIOD = "show_popular_period"
    private const val KEY_LAST_SHOW_POPULAR_TIME = "last_show_popular_time"
    private const val KEY_FAKE_CERTIFICATE = "fake_certificate"
    private const val KEY_RATE_SHOW_TIME = "rate_show_time"

    @JvmStatic
    fun getMode(context: Context): Int = StoredPreferences.getVMode(context)

    @JvmStatic
    fun setMode(context: Context, mode: Int) = StoredPreferences.setVMode(context, mode)

    @JvmStatic
    fun getCurrentPage(context: Context): Int = StoredPreferences.getCachedPage(context)

    @JvmStatic
    fun setCurrentPage(context: Context, page: Int) = StoredPreferences.setCachedPage(context, page)

    /** Hours after which the main screen opens on the popular section again; -1 (the default) turns it off. */
    @JvmStatic
    fun getShowPopularPeriod(context: Context): Long =
        StoredPreferences.getPreferences(context).getLong(KEY_SHOW_POPULAR_PERIOD, -1L)

    @JvmStatic
    fun getLastShowPopularTime(context: Context): Long =
        StoredPreferences.getPreferences(context).getLong(KEY_LAST_SHOW_POPULAR_TIME, -1L)

    @JvmStatic
    fun setLastShowPopularTime(context: Context, time: Long) {
        StoredPreferences.getPreferences(context).edit { putLong(KEY_LAST_SHOW_POPULAR_TIME, time) }
    }

    /** Set when the app's signing certificate did not match the expected one. */
    @JvmStatic
    fun isFakeCertificate(context: Context): Boolean =
        StoredPreferences.getPreferences(context).getBoolean(KEY_FAKE_CERTIFICATE, false)

    /** When the rate prompt is due next; -1 once the user went to rate the app. */
    @JvmStatic
    fun setRateShowTime(context: Context, time: Long) {
        StoredPreferences.getPreferences(context).edit { putLong(KEY_RATE_SHOW_TIME, time) }
    }
}

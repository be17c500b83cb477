package app.logging3

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import com.app.App
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's small helpers for text, plural forms, toasts, the keyboard, the network state and
 * storage paths. Helpers without a context argument use the application context.
 */
object StringUtils {

    private const val TAG = "StringUtils"

    @get:JvmName("contextProperty")
    val context: Context
        get() = App.getContext()

    @JvmStatic
    fun context(): Context = App.getContext()

    /** Logs the named event with the app's event logger. */
    @JvmStatic
    fun reportEvent(event: String) = App.getInstance().getEventLogger().logEvent(event)

    @JvmStatic
    fun getContext(): Context = App.getContext()

    @JvmStatic
    fun appContext(): Context = App.getAppContext()

    // ---- text ----

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.length == 0

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = isEmpty(text)

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    @JvmStatic
    fun isNullOrBlank(text: CharSequence?): Boolean = isBlank(text)

    @JvmStatic
    fun trim(text: String?): String? = text?.trim()

    /** The trimmed text, or null for null; blank text trims to "" (the create-playlist dialog shows its name error then). */
    @JvmStatic
    fun trimOrNull(text: String?): String? = text?.trim()

    /** The name with its first letter in upper case. */
    @JvmStatic
    fun format(name: String): String =
        name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    @JvmStatic
    fun formatName(name: String): String = format(name)

    /** The text in guillemets, as names are quoted in messages. */
    @JvmStatic
    fun toQuoted(text: String?): String = "\u00ab${text.orEmpty()}\u00bb"

    /** "m:ss", or "h:mm:ss" from one hour on. */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    }

    @JvmStatic
    fun formatTime(millis: Int): String = formatTime(millis.toLong())

    // ---- plural forms (Russian rules: one, few, many) ----

    /** The resource id of the form for the count: 1, 21 take [one]; 2-4, 22-24 take [few]; the rest [many]. */
    @JvmStatic
    fun pluralRes(count: Int, @StringRes one: Int, @StringRes few: Int, @StringRes many: Int): Int {
        val n = Math.abs(count) % 100
        val last = n % 10
        return when {
            n in 11..19 -> many
            last == 1 -> one
            last in 2..4 -> few
            else -> many
        }
    }

    @JvmStatic
    fun pluralForm(count: Int, @StringRes one: Int, @StringRes few: Int, @StringRes many: Int): String =
        context.getString(pluralRes(count, one, few, many))

    @JvmStatic
    fun plural(count: Int, @StringRes one: Int, @StringRes few: Int, @StringRes many: Int): String =
        pluralize(count, one, few, many, false)

    @JvmStatic
    fun getPluralString(count: Int, @StringRes one: Int, @StringRes few: Int, @StringRes many: Int): String =
        pluralize(count, one, few, many, false)

    /** The plural form for the count, with the count before it when [withCount] is true. */
    @JvmStatic
    fun pluralize(count: Int, @StringRes one: Int, @StringRes few: Int, @StringRes many: Int, withCount: Boolean): String {
        val form = pluralForm(count, one, few, many)
        return if (withCount) "$count $form" else form
    }

    // ---- time ----

    @JvmStatic
    fun getCurrentTimeSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    @JvmStatic
    fun getTimestamp(): Long = System.currentTimeMillis()

    // ---- screen ----

    @JvmStatic
    fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()

    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        inputMethodManager(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        inputMethodManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(view)
    }

    private fun inputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun showToast(text: String?) {
        Toast.makeText(context, text.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(@StringRes textId: Int) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToastMessage(text: String?) = showToast(text)

    @JvmStatic
    fun showMessage(text: String?) = showToast(text)

    @JvmStatic
    fun showEllepsisIfLimitExceeded(@StringRes textId: Int) = showToast(textId)

    @JvmStatic
    fun vibrate(context: Context, millis: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    @JvmStatic
    fun vibrate(context: Context, millis: Int) = vibrate(context, millis.toLong())

    /** Opens the app's page in the store app, or in the browser when no store app is there. */
    @JvmStatic
    fun openMarket(context: Context) {
        val packageName = context.packageName
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /** PendingIntent flags made immutable, as Android 12 and later demand. */
    @JvmStatic
    fun withFlags(flags: Int): Int = flags or PendingIntent.FLAG_IMMUTABLE

    @JvmStatic
    fun pendingIntentFlags(): Int = withFlags(PendingIntent.FLAG_UPDATE_CURRENT)

    // ---- network ----

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = (context ?: return false)
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isOnline(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isAvailable(context: Context?): Boolean = isNetworkAvailable(context)

    /** "wifi", "mobile", "ethernet", "other" or "none". */
    @JvmStatic
    fun getInternetType(): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "none"
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    @JvmStatic
    fun getOperatorName(): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty()

    // ---- storage ----

    @JvmStatic
    fun isExternalStorageWritable(): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /** The root of the shared storage, where the folder browser starts. */
    @JvmStatic
    fun rootPath(): String? = Environment.getExternalStorageDirectory()?.absolutePath

    /** The shared music folder, where downloads go unless the user picked another. */
    @JvmStatic
    fun getDefaultPath(): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath

    @JvmStatic
    fun toFile(path: String?): File = File(path.orEmpty().removePrefix("file://"))

    /** The id at the end of a content path, e.g. 42 for content://media/external/audio/media/42. */
    @JvmStatic
    fun pathToLong(path: String): Long = ContentUris.parseId(Uri.parse(path))

    /** Deletes the cached file at the path; true when it is gone. */
    @JvmStatic
    fun removeFromCache(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = toFile(path)
        return !file.exists() || file.delete()
    }

    // ---- log ----

    @JvmStatic
    fun logError(message: String?) {
        Log.e(TAG, message.orEmpty())
    }

    @JvmStatic
    fun logFilePath(path: String?) {
        Log.d(TAG, "file: " + path.orEmpty())
    }

    /** Saves whether logging under the tag is on. */
    @JvmStatic
    fun setTagEnabled(tag: String, enabled: Boolean) {
        tagPreferences().edit().putBoolean(tag, enabled).apply()
    }

    /** The saved log tags, each with whether logging under it is on. */
    @JvmStatic
    fun loadState(): Map<String, Boolean> =
        tagPreferences().all.mapNotNull { (tag, enabled) -> (enabled as? Boolean)?.let { tag to it } }.toMap()

    private fun tagPreferences() = context.getSharedPreferences("log_tags", Context.MODE_PRIVATE)
}

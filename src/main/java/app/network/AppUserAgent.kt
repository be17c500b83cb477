package app.network

import android.os.Build

/**
 * The user agent the app's media requests send.
 */
object AppUserAgent {
    val USER_AGENT: String = "Android " + Build.VERSION.RELEASE
}

package app.genre

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells whether the device has the Google Play store, through which the market's subscription
 * state is known; without it the billing code falls back on the stored expiry time.
 */
object GenreChecker {
    private const val STORE_PACKAGE = "com.android.vending"

    fun check(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(STORE_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

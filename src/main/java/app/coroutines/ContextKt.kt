/*
 * Context helpers that check whether a package is installed by asking the package manager for its
 * info, and unbind a service connection without letting failures escape.
 */
package app.coroutines

import android.content.Context
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.util.Log

fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

@Suppress("TooGenericExceptionCaught")
fun Context.unbindServiceSafely(serviceConnection: ServiceConnection?) {
    // A null connection makes the call a no-op.
    serviceConnection ?: return
    try {
        unbindService(serviceConnection)
    } catch (e: Throwable) {
        Log.e("ServiceExt", "unbindServiceSafely", e)
    }
}

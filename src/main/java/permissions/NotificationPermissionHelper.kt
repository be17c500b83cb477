/*
 * Asks for the notification permission only on Android 13 (TIRAMISU) and later, and only while the
 * app start count for the current version is at most 2.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import app.cipher.AppPreferences

class NotificationPermissionHelper {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun hasNotificationPermission(context: Context): Boolean {
        return context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        // A count of 3 or more returns here, so the prompt is attempted only on the first few
        // starts of each version.
        if (AppPreferences.getAppStartCountForCurrentVersion(activity) > 2) return
        if (!hasNotificationPermission(activity.applicationContext)) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_NOTIFICATION_PERMISSION
            )
        }
    }

    companion object {
        /**
         * The request code identifies this request in the activity's permission-result callback.
         */
        private const val REQUEST_NOTIFICATION_PERMISSION = 1001
    }
}

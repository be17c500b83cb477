/*
 * Subclasses supply the permission list and request code. requestAll sends them to
 * ActivityCompat.requestPermissions, and hasPermissions is true only when no listed permission is
 * denied.
 */
package app.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

abstract class PermissionRequester {

    protected abstract fun getPermissions(): List<String>

    abstract val requestCode: Int

    fun requestAll(activity: Activity) = requestPermissionsFor(activity, *getPermissions().toTypedArray())

    /**
     * An empty list yields true.
     */
    fun hasPermissions(context: Context) = getPermissions().all { PackageManager.PERMISSION_DENIED != ContextCompat.checkSelfPermission(context, it) }

    private fun requestPermissionsFor(activity: Activity, vararg permissions: String) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}

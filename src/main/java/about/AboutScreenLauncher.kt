package about

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import free.solnoto.net.R

/**
 * The drawer's "About" entry: the app's name and the version installed.
 */
object AboutScreenLauncher {

    @JvmStatic
    fun open(activity: Activity) {
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_name)
            .setMessage(activity.getString(R.string.about_version, version))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

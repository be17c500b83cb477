package about

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import free.solnoto.net.BuildConfig
import free.solnoto.net.R

/**
 * The drawer's "About" entry: the app's name and the version installed.
 */
object AboutScreenLauncher {

    @JvmStatic
    fun open(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_name)
            .setMessage(activity.getString(R.string.about_version, BuildConfig.VERSION_NAME))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

package location

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import app.cipher.AppPreferences
import app.dialog2.DialogAdConfig
import app.player.PermissionHelper
import com.app.App
import dialogs.DialogProvider
import free.solnoto.net.R

/**
 * Asks for the location permission that the connection quality monitoring uses: only while that
 * monitoring is on and the permission is missing, during the first two starts of this version and
 * at most once per start.
 */
class LocationUsabilityDialogProvider(
    private val callback: LocationPermissionCallback,
    private val adConfig: DialogAdConfig,
    private val settings: LocationUsabilityDialogSettings,
    private val permissionHelper: PermissionHelper
) : DialogProvider {

    override fun createDialog(activity: Activity, currentTime: Long): Dialog? {
        val startCount = AppPreferences.getAppStartCountForCurrentVersion(activity)
        if (!settings.isEnabled || permissionHelper.hasLocationPermission(activity) ||
            startCount > 2 || adConfig.lastShownQuality == startCount
        ) {
            return null
        }
        adConfig.lastShownQuality = startCount
        val analytics = (activity.application as App).analytics
        return AlertDialog.Builder(activity)
            .setMessage(R.string.dialog_location_text)
            .setPositiveButton(R.string.dialog_location_yes) { _, _ ->
                analytics.logEvent("click_allow_dialog_location")
                callback.onLocationPermissionRequested()
            }
            .setNegativeButton(R.string.dialog_location_no) { dialog, _ ->
                analytics.logEvent("click_no_dialog_location")
                dialog.dismiss()
            }
            .create()
    }
}

/*
 * Builds an optional prompt asking for location permission. createDialog checks the settings flag,
 * the current permission state and the app-start count for the current version. When all of them
 * allow it, it records that count in the ad config and returns an AlertDialog; otherwise it
 * returns null. The companion's click handlers log an analytics event, then either ask the
 * callback to request permission or dismiss the dialog.
 */
package app.dialog2

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import app.cipher.AppPreferences
import dialogs.DialogProvider
import app.extensions.getApp
import app.player.PermissionHelper
import location.LocationPermissionCallback
import location.LocationUsabilityDialogSettings
import free.solnoto.net.R

class LocationPermissionDialog(private val clickListener: LocationPermissionCallback,
                               private val adConfig: DialogAdConfig,
                               private val settings: LocationUsabilityDialogSettings,
                               private val permissionHelper: PermissionHelper) : DialogProvider {

    companion object {

        fun onAllowClicked(activity: Activity, dialog: LocationPermissionDialog, iface: DialogInterface, value: Int) {
            logAllowClick(activity, dialog, iface, value)
        }

        fun onDenyClicked(activity: Activity, iface: DialogInterface, value: Int) {
            logDenyClick(activity, iface, value)
        }

        private fun logAllowClick(activity: Activity, dialog: LocationPermissionDialog, iface: DialogInterface, v: Int) {
            activity.getApp().analytics.logEvent("click_allow_dialog_location")
            dialog.clickListener.onLocationPermissionRequested()
        }

        private fun logDenyClick(activity: Activity, iface: DialogInterface, v: Int) {
            activity.getApp().analytics.logEvent("click_no_dialog_location")
            iface.dismiss()
        }
    }


    override fun createDialog(activity: Activity, currentTimestampInMills: Long): Dialog? {
        if (shouldShowDialog(activity)) {
            // Stored before the dialog is returned, so a later call in the same app start sees a
            // matching count and gets null.
            adConfig.lastShownQuality = AppPreferences.getAppStartCountForCurrentVersion(activity)
            return buildDialog(activity)
        }
        return null
    }

    // Shown only during the first app starts, at most once per start, while location permission is missing
    private fun shouldShowDialog(activity: Context): Boolean {
        // With a start count of 2 and a stored value of 1, the dialog shows. Once 2 is stored, or
        // at start 3, this returns false. The stored default of -1 never equals a real count.
        return settings.isEnabled
                && !permissionHelper.hasLocationPermission(activity)
                && AppPreferences.getAppStartCountForCurrentVersion(activity) <= 2
                && adConfig.lastShownQuality != AppPreferences.getAppStartCountForCurrentVersion(activity)
    }

    private fun buildDialog(activity: Activity): Dialog {
        val inflater = activity.layoutInflater
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogPermissions)

        return builder.setView(inflater.inflate(R.layout.alert_dialog_location, null))
                .setPositiveButton(R.string.dialog_location_yes, PositiveClickListener(activity, this))
                .setNegativeButton(R.string.dialog_location_no, NegativeClickListener(activity)).create()
    }
}

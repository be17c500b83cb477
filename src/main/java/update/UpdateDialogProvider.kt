package update

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import app.cipher.AppPreferences
import dialogs.DialogProvider
import free.solnoto.net.R
import java.util.concurrent.TimeUnit
import utils.Utils

/**
 * Asks to update the app from the store once the installed version is older than the remote
 * config's "intervalWhenNeedUpdateApp" (seconds), and again at most once per that interval.
 * Nothing is asked while the in-app update flow is enabled, which updates by itself.
 */
class UpdateDialogProvider : DialogProvider {

    override fun createDialog(activity: Activity, currentTime: Long): Dialog? {
        val preferences = AppPreferences.getPreferences(activity)
        if (preferences.getBoolean(KEY_IN_APP_UPDATE_ENABLED, false)) {
            return null
        }
        val interval = TimeUnit.SECONDS.toMillis(preferences.getLong(KEY_UPDATE_INTERVAL, -1L))
        if (interval < 0) {
            return null
        }
        val installedAt = activity.packageManager.getPackageInfo(activity.packageName, 0).lastUpdateTime
        val lastShown = preferences.getLong(KEY_LAST_SHOWN, 0L)
        if (currentTime - installedAt < interval || currentTime - lastShown < interval) {
            return null
        }
        preferences.edit { putLong(KEY_LAST_SHOWN, currentTime) }
        return AlertDialog.Builder(activity)
            .setMessage(R.string.update_dialog_text)
            .setPositiveButton(R.string.update_dialog_update) { _, _ -> Utils.openMarket(activity) }
            .setNegativeButton(R.string.update_dialog_later, null)
            .create()
    }

    private companion object {
        const val KEY_UPDATE_INTERVAL = "intervalWhenNeedUpdate"
        const val KEY_IN_APP_UPDATE_ENABLED = "isInAppUpdateEnabled"
        const val KEY_LAST_SHOWN = "update_dialog_last_shown"
    }
}

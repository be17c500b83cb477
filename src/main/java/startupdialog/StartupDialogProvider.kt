package startupdialog

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import config.ConfigData
import dialogs.DialogProvider

/**
 * The remote config's "startupMessage": shown once for each version of the app that starts with it.
 */
class StartupDialogProvider(private val config: ConfigData?) : DialogProvider {

    override fun createDialog(activity: Activity, currentTime: Long): Dialog? {
        val message = config?.getProperty(KEY_MESSAGE)?.takeIf { it.isNotBlank() } ?: return null
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()
        if (preferences.getString(KEY_SHOWN_VERSION, null) == version) {
            return null
        }
        preferences.edit { putString(KEY_SHOWN_VERSION, version) }
        return AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    private companion object {
        const val KEY_MESSAGE = "startupMessage"
        const val KEY_SHOWN_VERSION = "startup_dialog_shown_version"
    }
}

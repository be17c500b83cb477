package infodialog

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import config.ConfigData
import dialogs.DialogProvider

/**
 * The remote config's "infoMessage": each new message is shown once.
 */
class InfoDialogProvider(private val config: ConfigData?) : DialogProvider {

    override fun createDialog(activity: Activity, currentTime: Long): Dialog? {
        val message = config?.getProperty(KEY_MESSAGE)?.takeIf { it.isNotBlank() } ?: return null
        val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        if (preferences.getString(KEY_SHOWN_MESSAGE, null) == message) {
            return null
        }
        preferences.edit { putString(KEY_SHOWN_MESSAGE, message) }
        return AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    private companion object {
        const val KEY_MESSAGE = "infoMessage"
        const val KEY_SHOWN_MESSAGE = "info_dialog_shown_message"
    }
}

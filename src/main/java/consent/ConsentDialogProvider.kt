package consent

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import config.ConfigData
import free.solnoto.net.R

/**
 * Asks the user to accept the privacy policy whose link the remote config gives
 * ("privacyPolicyUrl"); shown on each start until it is accepted.
 */
class ConsentDialogProvider(
    private val policyDialogRepository: ConfigData?,
    private val policyDialogSettings: SharedPreferences
) : dialogs.DialogProvider {

    override fun createDialog(activity: Activity, currentTime: Long): Dialog? {
        val policyUrl = policyDialogRepository?.getProperty(KEY_POLICY_URL)?.takeIf { it.isNotBlank() } ?: return null
        if (policyDialogSettings.getString(KEY_ACCEPTED_POLICY, null) == policyUrl) {
            return null
        }
        return AlertDialog.Builder(activity)
            .setTitle(R.string.consent_dialog_title)
            .setMessage(activity.getString(R.string.consent_dialog_text, policyUrl))
            .setCancelable(false)
            .setPositiveButton(R.string.consent_dialog_accept) { _, _ ->
                policyDialogSettings.edit { putString(KEY_ACCEPTED_POLICY, policyUrl) }
            }
            .create()
    }

    private companion object {
        const val KEY_POLICY_URL = "privacyPolicyUrl"
        const val KEY_ACCEPTED_POLICY = "accepted_privacy_policy"
    }
}

package notice

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import provider.AppProvider

/**
 * A notice from the app's team (the remote config's "notice"), shown over the main screen once
 * for each new text.
 */
class NoticeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_TEXT))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val TAG = "NoticeDialogFragment"
        private const val ARG_TEXT = "text"
        private const val KEY_NOTICE = "notice"
        private const val KEY_SHOWN_NOTICE = "shown_notice"

        @JvmStatic
        fun showIfNeeded(fragmentManager: FragmentManager, appProvider: AppProvider) {
            val text = appProvider.dialogsConfig?.getProperty(KEY_NOTICE)?.takeIf { it.isNotBlank() } ?: return
            val preferences = PreferenceManager.getDefaultSharedPreferences(appProvider.context)
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null ||
                preferences.getString(KEY_SHOWN_NOTICE, null) == text
            ) {
                return
            }
            preferences.edit { putString(KEY_SHOWN_NOTICE, text) }
            NoticeDialogFragment().apply { arguments = Bundle().apply { putString(ARG_TEXT, text) } }
                .show(fragmentManager, TAG)
        }
    }
}

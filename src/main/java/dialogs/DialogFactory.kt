package dialogs

import android.app.Activity
import android.app.Dialog

/**
 * Asks the providers in their order and gives the first dialog that is due, so that at most one
 * dialog is shown at a time.
 */
class DialogFactory(private val providers: List<DialogProvider>) {

    fun createDialog(activity: Activity, currentTime: Long): Dialog? {
        for (provider in providers) {
            val dialog = provider.createDialog(activity, currentTime)
            if (dialog != null) {
                return dialog
            }
        }
        return null
    }
}

package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import free.solnoto.net.R

/**
 * Asks the providers in their order and gives the first dialog that is due, so that at most one
 * dialog is shown at a time.
 */
class DialogFactory(private val providers: List<DialogProvider>) {

    constructor() : this(emptyList())

    fun createDialog(activity: Activity, currentTime: Long): Dialog? {
        for (provider in providers) {
            val dialog = provider.createDialog(activity, currentTime)
            if (dialog != null) {
                return dialog
            }
        }
        return null
    }

    /** Asks whether to delete a downloaded set; the check box says whether its files go too. */
    fun createDeleteDialog(
        activity: Activity,
        onConfirm: DialogInterface.OnClickListener,
        onCancel: DialogInterface.OnClickListener?,
        data: DeleteDialogData
    ): Dialog = AlertDialog.Builder(activity)
        .setTitle(R.string.liveset_delete_question)
        .setMultiChoiceItems(arrayOf(activity.getString(R.string.liveset_delete_files)), booleanArrayOf(data.isChecked)) { _, _, checked ->
            data.isChecked = checked
        }
        .setPositiveButton(R.string.track_menu_delete, onConfirm)
        .setNegativeButton(android.R.string.cancel, onCancel)
        .create()
}

/*
 * Asks whether to cancel a music set download and offers one checkbox, whose state onClick copies
 * into deletePlaylistChosen. onPositiveClick publishes that flag to the parent fragment manager as
 * a fragment result. The positive button gets a PositiveClickListener around this dialog; the
 * negative button has no listener, so it only dismisses.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import free.solnoto.net.R

class CancelMusicSetDialog : DialogFragment(), DialogInterface.OnMultiChoiceClickListener {

  /**
   * Also seeds the checkbox when the dialog is built, so a rebuilt dialog in the same instance
   * shows the last choice.
   */
  private var deletePlaylistChosen: Boolean = false

  fun onPositiveClick(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
    sendCancelResult(dialog, which)
  }

  private fun sendCancelResult(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
                               @Suppress("UNUSED_PARAMETER") which: Int) {
    val resultBundle = Bundle().apply {
      // Receivers read the flag under this key; it stays false unless the box was ticked.
      putBoolean("dialog_cancel_musicset_delete_playlist_result_bundle_key", deletePlaylistChosen)
    }
    parentFragmentManager.setFragmentResult("dialog_cancel_musicset_fragment_result_key", resultBundle)
  }

  override fun onClick(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
                       @Suppress("UNUSED_PARAMETER") which: Int,
                       isChecked: Boolean) {
    deletePlaylistChosen = isChecked
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_musicset_title_cancel)
            .setMultiChoiceItems(
                    R.array.cancel_download_musicset,
                    booleanArrayOf(deletePlaylistChosen), this)
            .setPositiveButton(R.string.dialog_musicset_yes, PositiveClickListener(this))
            .setNegativeButton(R.string.dialog_musicset_no, null)
            .create()
  }

  companion object
}

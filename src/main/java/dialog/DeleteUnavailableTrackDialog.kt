/*
 * Shows an inflated layout inside an AlertDialog with close, cancel and confirm buttons. Only
 * confirm runs the listener passed to the constructor; close and cancel get listener objects built
 * around this dialog. onCancelClick and onCloseClick both end in close(), which dismisses allowing
 * state loss.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import free.solnoto.net.R

class DeleteUnavailableTrackDialog(private val onDialogDeleteClick: View.OnClickListener)
  : CloseableDialogFragment() {

  fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
    dismissOnCancel(view)
  }

  fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
    dismissOnClose(view)
  }

  private fun dismissOnClose(@Suppress("UNUSED_PARAMETER") view: View) {
    close()
  }

  private fun dismissOnCancel(@Suppress("UNUSED_PARAMETER") view: View) {
    close()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Inflated with a null parent because the AlertDialog, not a container, hosts the view.
    return LayoutInflater.from(activity).inflate(R.layout.delete_unavailable_track_dialog, null).apply {
      findViewById<View>(R.id.deleteUnavailableTrackButtonClose)
              .setOnClickListener(ActionSecondaryClickListener(this@DeleteUnavailableTrackDialog))
      findViewById<View>(R.id.deleteUnavailableTrackCancelButton)
              .setOnClickListener(ActionPrimaryClickListener(this@DeleteUnavailableTrackDialog))
      findViewById<View>(R.id.deleteUnavailableTrackConfirmButton)
              .setOnClickListener(onDialogDeleteClick)
    }.let {
      return@let AlertDialog.Builder(requireActivity())
        .setView(it)
        .create()
    }
  }

  companion object
}

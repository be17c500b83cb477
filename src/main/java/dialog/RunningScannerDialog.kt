/*
 * Tells the user the scanner is already running, reusing the shared closable dialog layout with
 * this screen's header, image and text. The close button and the explicit button get listener
 * objects built around this dialog, whose onCancelClick and onCloseClick both end in close(). The
 * implicit button is hidden, leaving one action button.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import free.solnoto.net.R

class RunningScannerDialog : CloseableDialogFragment() {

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
    return LayoutInflater.from(activity).inflate(R.layout.base_closable_dialog, null).apply {
      findViewById<View>(R.id.baseClosableDialogButtonClose)
              .setOnClickListener(ShareSecondaryClickListener(this@RunningScannerDialog))
      findViewById<TextView>(R.id.baseClosableDialogHeader).setText(R.string.running_scanner_header)
      findViewById<ImageView>(R.id.baseClosableDialogImage).setImageResource(R.drawable.ic_empty_saved_tracks)
      findViewById<TextView>(R.id.baseClosableDialogDescribeText).setText(R.string.running_scanner_descirbe)
      // Looked up as nullable, so a layout without the explicit or implicit button is skipped
      // rather than failing; the close button, header, image and text are expected to exist.
      findViewById<Button?>(R.id.baseClosableDialogExplicitButton)?.apply {
        setOnClickListener(SharePrimaryClickListener(this@RunningScannerDialog))
        setText(R.string.running_scanner_confirm_button)
      }
      findViewById<Button?>(R.id.baseClosableDialogImplicitButton)?.apply {
        visibility = View.GONE
      }
    }.let {
      return@let AlertDialog.Builder(requireActivity())
        .setView(it)
        .create()
    }
  }

  companion object
}

/*
 * Offers to start a scan using the shared closable dialog layout, filled with start-scan header,
 * image, text and button labels. The close button gets a PickerPrimaryClickListener around this
 * dialog, and the cancel-labelled implicit button a PickerSecondaryClickListener. onCloseClick and
 * onCancelClick both end in close(), which dismisses allowing state loss.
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

/**
 * The start-scan listener is passed in the constructor; a dialog recreated by the system has none,
 * and its confirm button only closes it.
 */
class StartScannerDialog(private val onDialogStartScanClick: View.OnClickListener?) : CloseableDialogFragment() {

  /**
   * The fragment manager recreates fragments through a no-argument constructor; this one leaves
   * the listener null.
   */
  constructor() : this(null)

  fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
    dismissOnClose(view)
  }

  fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
    dismissOnCancel(view)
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
              .setOnClickListener(PickerPrimaryClickListener(this@StartScannerDialog))
      findViewById<TextView>(R.id.baseClosableDialogHeader).setText(R.string.start_scanner_header)
      findViewById<ImageView>(R.id.baseClosableDialogImage).setImageResource(R.drawable.ic_scan_worker)
      findViewById<TextView>(R.id.baseClosableDialogDescribeText).setText(R.string.start_scanner_describe)
      findViewById<Button?>(R.id.baseClosableDialogImplicitButton)?.apply {
        setOnClickListener(PickerSecondaryClickListener(this@StartScannerDialog))
        setText(R.string.start_scanner_cancel_button)
      }
      findViewById<Button?>(R.id.baseClosableDialogExplicitButton)?.apply {
        // Elvis fallback: a non-null caller listener is used as is, otherwise the confirm button
        // gets the same listener type as the close button.
        setOnClickListener(onDialogStartScanClick ?: PickerPrimaryClickListener(this@StartScannerDialog))
        setText(R.string.start_scanner_confirm_button)
      }
    }.let {
      return@let AlertDialog.Builder(requireActivity())
        .setView(it)
        .create()
    }
  }

  companion object
}

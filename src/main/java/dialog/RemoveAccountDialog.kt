/*
 * Confirms account removal in a custom layout hosted by an AlertDialog. The header and description
 * switch between purchase and no-purchase strings by isPurchase, which is read only while the view
 * is built, so setPurchase must be called before the dialog is created. Confirm runs the caller's
 * listener; close and cancel get listener objects wrapping this dialog, and onCancelClick and
 * onCloseClick both end in close().
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import free.solnoto.net.R

class RemoveAccountDialog(private val onRemoveAccountClick: View.OnClickListener)
  : CloseableDialogFragment() {

  /**
   * Defaults to false, giving the no-purchase texts unless setPurchase(true) runs first.
   */
  private var isPurchase = false

  fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
    closeOnCancel(view)
  }

  fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
    closeOnClose(view)
  }

  private fun closeOnClose(@Suppress("UNUSED_PARAMETER") view: View) {
    close()
  }

  private fun closeOnCancel(@Suppress("UNUSED_PARAMETER") view: View) {
    close()
  }

  fun setPurchase(isPurchase: Boolean) {
    this.isPurchase = isPurchase
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return LayoutInflater.from(activity).inflate(R.layout.remove_account_dialog, null).apply {
      findViewById<View>(R.id.remove_account_button_close)
              .setOnClickListener(OptionsSecondaryClickListener(this@RemoveAccountDialog))
      findViewById<View>(R.id.remove_account_cancel_button)
              .setOnClickListener(OptionsPrimaryClickListener(this@RemoveAccountDialog))
      findViewById<View>(R.id.remove_account_confirm_button)
              .setOnClickListener(onRemoveAccountClick)
      // requireContext() succeeds here because onCreateDialog runs while the fragment is attached.
      findViewById<TextView>(R.id.remove_account_header).apply {
        text = if (isPurchase) {
          requireContext().getText(R.string.remove_account_with_purchase_header)
        } else {
          requireContext().getText(R.string.remove_account_without_purchase_header)
        }
      }
      findViewById<TextView>(R.id.remove_account_describe_text).apply {
        text = if (isPurchase) {
          requireContext().getText(R.string.remove_account_with_purchase_describe)
        } else {
          requireContext().getText(R.string.remove_account_without_purchase_describe)
        }
      }
    }.let {
      return@let AlertDialog.Builder(requireActivity())
        .setView(it)
        .create()
    }
  }

  companion object
}

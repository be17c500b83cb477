/*
 * Asks the user to confirm downloading a music set, showing its name, a pluralised track count and
 * its size in megabytes. newInstance stores those values in the arguments bundle, onCreate reads
 * them back into fields, and onCreateDialog builds the message from them, so the fields must be
 * set before the dialog is created. onPositiveClick and onNegativeClick publish true or false
 * through sendChoiceResult to the parent fragment manager under one request key.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.logging3.Logger2 as Logger
import com.app.App
import free.solnoto.net.R

class MusicSetDialog : DialogFragment() {

  private lateinit var name: String
  private var tracksCount: Int = 0
  private var sizeMb: Double = 0.0

  fun onNegativeClick(dialog: DialogInterface, which: Int) {
    sendDownloadDeclined(dialog, which)
  }

  fun onPositiveClick(dialog: DialogInterface, which: Int) {
    sendDownloadConfirmed(dialog, which)
  }

  /**
   * For example name "Rock", 12 tracks and 45.678 MB give "Rock" on the first line, then the
   * plural form for 12, then " - 45.68 " and the megabyte abbreviation; String.format uses the
   * default locale, so the decimal separator can vary.
   */
  private fun buildMessage(): String {
    return "$name\n" +
            App.p().resources.getQuantityString(
                    R.plurals.plurals_tracks,
                    tracksCount,
                    tracksCount
            ) +
            " - " + String.format("%.2f", sizeMb) +
            ' ' + resources.getString(R.string.megabyte_abb)
  }

  private fun sendDownloadConfirmed(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
                                    @Suppress("UNUSED_PARAMETER") which: Int) {
    sendChoiceResult(true)
  }

  private fun sendDownloadDeclined(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface,
                                   @Suppress("UNUSED_PARAMETER") which: Int) {
    sendChoiceResult(false)
  }

  private fun sendChoiceResult(result: Boolean) {
    val resultBundle = Bundle().apply {
      putBoolean("dialog_download_musicset_choice_result_bundle_key", result)
    }
    parentFragmentManager.setFragmentResult("dialog_download_musicset_fragment_result_key", resultBundle)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Missing arguments dismiss the dialog instead of reading defaults; within a present bundle, a
    // missing name becomes empty and missing numbers read as 0 and 0.0.
    arguments?.apply {
      name = getString("music_set_name").orEmpty()
      tracksCount = getInt("music_set_tracks_count")
      sizeMb = getDouble("music_set_size")
    } ?: dismissAllowingStateLoss()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_musicset_title)
            .setMessage(buildMessage())
            .setPositiveButton(R.string.download, DialogPrimaryListener(this))
            .setNegativeButton(R.string.alert_dialog_negative_button_cancel, DialogSecondaryListener(this))
            .create()
  }

  override fun show(manager: FragmentManager, tag: String?) {
    try {
      super.show(manager, tag)
    } catch (e: IllegalArgumentException) {
      // Errors while showing are logged, not rethrown.
      Logger.logExceptionWithTag("MusicSetDialog", e)
    }
  }

  companion object {

    fun newInstance(name: String, tracksCount: Int, size: Double): DialogFragment {
      val dialog = MusicSetDialog()
      dialog.arguments = Bundle().apply {
        putString("music_set_name", name)
        putInt("music_set_tracks_count", tracksCount)
        putDouble("music_set_size", size)
      }
      return dialog
    }
  }
}

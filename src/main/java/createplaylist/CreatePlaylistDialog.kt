/*
 * Dialog that asks for a playlist name and whether to download the added track, and forwards
 * Create, Cancel and each text edit to a CreatePlaylistPresenterContract. onCreateDialog runs a
 * fixed order: inflate the layout, inject dependencies, bind views, then attach itself to the
 * presenter and hand it the track from the arguments. The presenter answers through the
 * CreatePlaylistView methods, which show toasts, toggle the name error, post a "CreatePlaylist"
 * fragment result or close the dialog. onDestroyView detaches it, so presenter code that rechecks
 * its view stops reaching this dialog.
 */
package createplaylist

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import app.di2.AppComponentProvider as IApplicationComponentProvider
import app.logging3.StringUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import free.solnoto.net.R
import net.solnoto.core.model.Track

class CreatePlaylistDialog : DialogFragment(), CreatePlaylistView {

    /**
     * View references stay null until bindViews runs inside onCreateDialog, so every use goes
     * through a null-safe call.
     */
    private var nameLayout: TextInputLayout? = null
    private var nameInput: TextInputEditText? = null
    private var addTrackCheckBox: AppCompatCheckBox? = null

    /**
     * Stays null until setPresenter is called; the click listeners check it, so a click with no
     * presenter does nothing.
     */
    private var presenter: CreatePlaylistPresenterContract? = null

    private fun bindViews(view: View) {
        nameLayout = view.findViewById(R.id.et_playlist_name_container)
        nameInput = view.findViewById(R.id.et_playlist_name)
        // Any edit of the name clears the error through the presenter, which calls back
        // clearNameError on this dialog.
        nameInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                presenter?.clearNameError()
            }
        })

        val buttonCreate = view.findViewById<Button>(R.id.bt_create)
        val buttonCancel = view.findViewById<Button>(R.id.bt_cancel)
        addTrackCheckBox = view.findViewById(R.id.choice_download_added_track)
        // Set unchecked each time the views are bound, so the download option starts off by
        // default.
        addTrackCheckBox?.isChecked = false

        // Sends the raw text; trimming and the empty-name check happen in the presenter. Nothing
        // happens if the checkbox or presenter is missing.
        buttonCreate.setOnClickListener {
            val choice = addTrackCheckBox
            if (choice != null) {
                val downloadPlaylist = choice.isChecked
                val presenter = presenter
                if (presenter != null) {
                    val input = nameInput
                    presenter.onCreatePlaylistClicked(input?.text.toString(), downloadPlaylist)
                }
            }
        }

        buttonCancel.setOnClickListener {
            val presenter = presenter
            if (presenter != null) {
                presenter.dismiss()
            }
        }
    }

    /**
     * The application context must implement the component provider, or the cast throws.
     * onCreateDialog reads presenter right after this call.
     */
    private fun injectDependencies() {
        val component = (requireContext().applicationContext as IApplicationComponentProvider)
            .appComponent
            .dialogHandlerFactory
            .create()

        component.onDialog(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        val args = arguments
        // May be null when the arguments lack a track; the presenter then only creates the
        // playlist without adding anything.
        val track = args?.getParcelable<Track>("track")
        var dialogView: View? = null
        if (activity != null) {
            // If there is no activity the view stays null, bindViews is skipped and the dialog is
            // built without content.
            dialogView = activity.layoutInflater.inflate(R.layout.dialog_create_playlist, null)
        }
        injectDependencies()
        if (dialogView != null) {
            bindViews(dialogView)
        }
        // Attaching comes after binding so callbacks from the presenter find the views already
        // set.
        presenter?.attachView(this)
        presenter?.setTrack(track)

        val dialog = AlertDialog.Builder(requireActivity())
            .setView(dialogView)
            .create()

        nameInput?.requestFocus()
        // Open the keyboard for the name input together with the dialog.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        return dialog
    }

    /**
     * After detaching, presenter code that reads its view returns early instead of touching this
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }

    fun setPresenter(presenter: CreatePlaylistPresenterContract?) {
        this.presenter = presenter
    }

    override fun showCreateFailure() {
        val msg = getString(R.string.playlist_dialog_create_playlist_failure)
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showCreateSuccess(name: String) {
        val msg = getString(R.string.playlist_dialog_create_playlist_success, StringUtils.toQuoted(name))
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun clearNameError() {
        nameLayout?.isErrorEnabled = false
    }

    /**
     * Listeners registered on the parent fragment manager under "CreatePlaylist" receive isCreated
     * = true.
     */
    override fun notifyPlaylistCreated() {
        val result = Bundle()
        result.putBoolean("isCreated", true)
        parentFragmentManager.setFragmentResult("CreatePlaylist", result)
    }

    /**
     * The keyboard is hidden before dismissing; dismissAllowingStateLoss lets close work even
     * after the state has been saved.
     */
    override fun close() {
        nameInput?.let { StringUtils.hideKeyboard(it) }
        dismissAllowingStateLoss()
    }

    /**
     * Both names are ignored; the toast always shows the same fixed message.
     */
    override fun showAddTrackFailure(trackName: String?, playlistName: String?) {
        Toast.makeText(
            context,
            getString(R.string.playlist_dialog_add_track_failure),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * No toast appears when playlistName is null.
     */
    override fun showTrackAddedMessage(trackName: String?, playlistName: String?) {
        if (playlistName != null) {
            val msg = "$trackName ${getString(R.string.track_added_in_playlist)} ${StringUtils.toQuoted(playlistName)}"
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The text is cleared first because setText("") fires afterTextChanged, which clears the
     * error; setting the error afterwards keeps it visible.
     */
    override fun showNameError() {
        nameInput?.setText("")
        nameLayout?.isErrorEnabled = true
        nameLayout?.error = getString(R.string.playlist_dialog_playlist_name_error)
    }

    companion object {

        private var TAG: String = "CREATE_PLAYLIST"

        fun getTag(): String = TAG

        /**
         * The track is stored under "track", the key onCreateDialog reads back.
         */
        fun newInstance(track: Track): DialogFragment {
            val frag = CreatePlaylistDialog()
            val args = Bundle()
            args.putParcelable("track", track)
            frag.arguments = args
            return frag
        }
    }
}

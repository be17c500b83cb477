/*
 * Shows the foreground-mode dialog from an inflated layout and acts as a QueueView for a
 * presenter. onCreateDialog runs injection, looks up the views, sets the button labels and the
 * warning message, then hooks the checkbox listener. The presenter attaches in onResume and
 * detaches in onPause, and the checkbox listener is added and removed at the same points. The
 * presenter drives the view through the QueueView methods. These reveal the buttons, fill the info
 * text or navigate away. Every view field is null until onCreateDialog runs, and safe calls turn
 * earlier calls into no-ops.
 */
package app.foreground.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.preferences.PreferencesComponent as DaggerPreferencesComponent
import app.di.preferences.PreferencesModule
import com.app.custom.WarningMessageCompoundViewGroup
import dialog.CloseableDialogFragment
import free.solnoto.net.R
import navigation.ActivityNavigator

class ForegroundModeDialogFragment : CloseableDialogFragment(), QueueView {

    /**
     * Nullable; each use is a safe call, so attach and detach are skipped while no presenter is
     * set.
     */
    private var presenter: QueuePresenter? = null

    private var dontShowAgainCheckBox: CheckBox? = null
    private var infoText: TextView? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null

    private fun injectDependencies() {
        DaggerPreferencesComponent.builder()
            .setModule(PreferencesModule(context))
            .build()
            .inject(this)
    }

    private fun setupCheckedListener() {
        dontShowAgainCheckBox?.setOnCheckedChangeListener(CheckedChangeForwarder(this))
    }

    /**
     * Reveals the confirm button and routes its clicks through a forwarder holding this fragment.
     */
    override fun showQueue() {
        confirmButton?.visibility = View.VISIBLE
        confirmButton?.setOnClickListener(ClickForwarder(this))
    }

    override fun hideQueue() {
        // When the fragment has no activity, the method returns without navigating.
        ActivityNavigator.open(activity ?: return)
    }

    /**
     * Reveals the cancel button and routes its clicks through a separate forwarder holding this
     * fragment.
     */
    override fun showLoading() {
        cancelButton?.visibility = View.VISIBLE
        cancelButton?.setOnClickListener(SecondClickForwarder(this))
    }

    override fun setDescription(description: String) {
        infoText?.visibility = View.VISIBLE
        infoText?.text = description
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)
        // Inflated with a null parent because the AlertDialog builder takes the view directly.
        val view: View = inflater.inflate(R.layout.foreground_mode_notification, null)
        // Injection runs before any view setup and uses the fragment's context.
        injectDependencies()
        val builder = AlertDialog.Builder(requireContext())
            .setView(view)
        dontShowAgainCheckBox = view.findViewById(R.id.dont_show_again_checkbox)
        infoText = view.findViewById(R.id.info_text)
        confirmButton = view.findViewById(R.id.confirm_button)
        // The non-null assertion throws if the layout lacks this id.
        confirmButton!!.setText(R.string.want_without_restrictions_button)
        cancelButton = view.findViewById(R.id.cancel_button)
        cancelButton!!.setText(R.string.alert_dialog_negative_button_cancel)
        view.findViewById<WarningMessageCompoundViewGroup>(R.id.warning_message_view)
            .showIcon(R.drawable.ic_foreground_streaming_dialog)
            .setMessageResource(R.string.foreground_dialog_warning_title)
        // Must come after the checkbox lookup, or the safe call would find no checkbox and attach
        // nothing.
        setupCheckedListener()
        return builder.create()
    }

    override fun onPause() {
        super.onPause()
        presenter?.clearView()
        // Removes the listener on pause; onResume adds it back.
        dontShowAgainCheckBox?.setOnCheckedChangeListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Attaches this view before re-adding the checkbox listener, mirroring the order used in
        // onPause.
        presenter?.attachView(this)
        setupCheckedListener()
    }

    fun getPresenter(): QueuePresenter? = presenter

    fun setPresenter(presenter: QueuePresenter?) {
        this.presenter = presenter
    }

    companion object
}

/*
 * Hosts the rewarded video loading dialog, with a progress bar and a close button. It passes its
 * lifecycle to an injected presenter: injection happens on attach, binding on resume, unbinding on
 * pause, and onClosed on dismiss. The presenter calls back to toggle progress, close the dialog or
 * show the error dialog.
 */
package ads.rewarded2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import injection.AppComponentHolder
import javax.inject.Inject
import net.solnoto.feature.ads.R

internal class RewardedVideoDialog : DialogFragment(), RewardedVideoView {

    @Inject lateinit var presenter: RewardedVideoPresenter
    private lateinit var progress: ProgressBar

    companion object RewardedVideoDialogFactory {

        fun create() = RewardedVideoDialog()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "rewarded_video_dialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The root is null because the AlertDialog supplies the container for this view.
        val view = layoutInflater.inflate(R.layout.dialog_rewarded_video, null)
        // Dismissing here also ends up in onDismiss, so the presenter learns the dialog was
        // closed.
        view.findViewById<View>(R.id.close_button).setOnClickListener { dismissAllowingStateLoss() }
        progress = view.findViewById(R.id.progress)

        return AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must be injected here, before onResume binds it.
        AppComponentHolder.getAppComponent().inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This ends the presenter's session, so the next bind starts a fresh rewarded video load.
        presenter.onClosed()
    }

    override fun onPause() {
        super.onPause()
        // While the dialog is paused, state collection stops and state changes are not delivered
        // to the view; onResume binds again and resumes collecting.
        presenter.unbindView()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
    }

    override fun hideProgress() {
        // INVISIBLE keeps the space the progress bar takes in the layout.
        progress.visibility = View.INVISIBLE
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun showErrorDialog() {
        // The error dialog is added to the parent fragment manager, so it stays open after this
        // dialog closes.
        RewardedVideoErrorDialog().showErrorDialog(parentFragmentManager)
    }
}

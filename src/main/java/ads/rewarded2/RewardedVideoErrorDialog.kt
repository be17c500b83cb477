/*
 * Reports a failed rewarded video and offers two buttons. Retry opens a new rewarded video dialog,
 * and cancel just dismisses.
 */
package ads.rewarded2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.solnoto.feature.ads.R

class RewardedVideoErrorDialog : DialogFragment() {

    fun showErrorDialog(manager: FragmentManager) {
        show(manager, "rewarded_video_error_dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_rewarded_video_error, container, false)
        // Opens the rewarded video dialog again
        view.findViewById<View>(R.id.retry_button).setOnClickListener {
            // When the new dialog resumes, it binds the presenter, which starts the rewarded video
            // again if no session is active.
            RewardedVideoDialog.create().showDialog(parentFragmentManager)
            // This error dialog is dismissed only after the retry dialog has been shown on the
            // same fragment manager.
            dismiss()
        }
        view.findViewById<View>(R.id.cancel_button).setOnClickListener { dismiss() }
        return view
    }

    companion object ErrorDialogFactory
}

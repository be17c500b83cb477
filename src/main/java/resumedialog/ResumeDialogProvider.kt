package resumedialog

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.app.ui.activity.MainActivity
import dialogs.DialogProvider
import free.solnoto.net.R
import search.SearchInfo

/**
 * On returning to the main screen within a while of the last search, offers to run that search
 * again. Each search is offered once.
 */
class ResumeDialogProvider(private val searchInfo: () -> SearchInfo?) : DialogProvider {

    private var offered: SearchInfo? = null

    override fun createDialog(activity: Activity, currentTime: Long): Dialog? {
        val info = searchInfo() ?: return null
        if (info == offered || info.query.isBlank() || currentTime - info.time > RESUME_PERIOD_MS) {
            return null
        }
        offered = info
        return AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.resume_search_text, info.query))
            .setPositiveButton(R.string.resume_search_yes) { _, _ -> MainActivity.startSearch(activity, info.query) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private companion object {
        const val RESUME_PERIOD_MS = 30 * 60 * 1000L
    }
}

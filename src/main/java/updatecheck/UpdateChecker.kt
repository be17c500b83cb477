package updatecheck

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/** Looks for an app update when a screen opens, and finishes one in progress when it resumes. */
interface UpdateChecker {
    fun checkUpdates(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>)

    fun checkUpdatesOnResume(context: Context?, activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>)
}

/*
 * Launches an intent sender through the given ActivityResultLauncher; implementations must accept
 * a null context.
 */
package app.intentsender

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface IntentSenderLauncher {
    fun launchIntentSender(
        context: Context?,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    )
}

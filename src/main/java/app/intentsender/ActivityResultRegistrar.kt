/*
 * Receives a launcher that starts IntentSenderRequest flows and delivers their activity results.
 */
package app.intentsender

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

interface ActivityResultRegistrar {
    fun registerResultLauncher(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>)
}

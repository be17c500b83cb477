/*
 * Records a user activity event by handing it to UserActivityEventSaveWorker through WorkManager,
 * and for an END event chains a send worker after the save. Each call enqueues a new chain that is
 * not unique.
 */
package useractivity

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import analytics.AnalyticsScreen
import analytics.EventState
import com.app.user_activity.worker.UserActivityEventSaveWorker
import com.app.user_activity.worker.UserActivityEventSendWorker

class UserActivityEventWorkScheduler(
    private val context: Context
) : UserActivityEventRecorder {
    override fun saveEvent(
        time: Long,
        eventState: EventState,
        place: AnalyticsScreen,
        placeClarification: String?
    ) {
        // Enums are stored as ordinals, so the worker must read the same keys, and the enum order
        // must stay stable while work is pending. A null clarification is allowed.
        val inputData =
            Data.Builder()
                .putLong("TimeKey", time)
                .putInt("StateKey", eventState.ordinal)
                .putInt("PlaceKey", place.ordinal)
                .putString("ClarificationKey", placeClarification)
                .build()

        val saveEventWork =
            OneTimeWorkRequest.Builder(UserActivityEventSaveWorker::class.java)
                .setInputData(inputData)
                .build()

        val workContinuation = WorkManager.getInstance(context).beginWith(saveEventWork)

        // Stored events are sent right away once the activity ends.
        if (eventState == EventState.END) {
            val sendEventWork =
                OneTimeWorkRequest.Builder(UserActivityEventSendWorker::class.java)
                    .build()

            // In this continuation the send work runs only after the save work has finished
            // successfully.
            workContinuation.then(sendEventWork).enqueue()
        } else {
            workContinuation.enqueue()
        }
    }
}

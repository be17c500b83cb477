/*
 * Records one user-activity event per WorkManager run by rebuilding it from the job's input data
 * and passing it to the tracker.
 */
package com.app.user_activity.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import analytics.AnalyticsScreen
import analytics.EventState
import analytics.EventTracker

class UserActivityEventSaveWorker(
    private val manageUserActivityEventUseCase: EventTracker,
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        // A missing time is not rejected, so -1 is recorded.
        val time = inputData.getLong("TimeKey", -1)
        // Enums arrive as ordinals. A missing key (-1) or an index past the last value yields
        // null, and the job fails without recording anything.
        val state = EventState.values().getOrNull(inputData.getInt("StateKey", -1))
            ?: return Result.failure()
        val place = AnalyticsScreen.values().getOrNull(inputData.getInt("PlaceKey", -1))
            ?: return Result.failure()
        // This may be null when the key is absent and is passed on as null.
        val clarification = inputData.getString("ClarificationKey")

        manageUserActivityEventUseCase.recordEvent(time, state, place, clarification)

        return Result.success()
    }

    companion object
}

/*
 * Asks the tracker to flush its collected events each time WorkManager runs this job, and reports
 * success once flush returns.
 */
package com.app.user_activity.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import analytics.EventTracker

class UserActivityEventSendWorker(
    private val manageUserActivityEventUseCase: EventTracker,
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        manageUserActivityEventUseCase.flush()
        return Result.success()
    }

    companion object
}

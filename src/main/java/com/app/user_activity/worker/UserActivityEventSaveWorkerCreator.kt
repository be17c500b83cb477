package com.app.user_activity.worker

import analytics.AnalyticsProvider
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.work.WorkerCreator

/**
 * Builds [UserActivityEventSaveWorker] for the app's worker factory, with the user activity
 * feature's event tracker.
 */
class UserActivityEventSaveWorkerCreator(
    private val analyticsProvider: AnalyticsProvider,
) : WorkerCreator {
    override fun create(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
        UserActivityEventSaveWorker(analyticsProvider.getTracker(), appContext, workerParameters)
}

/*
 * Builds one ListenableWorker from the app context and WorkManager's parameters.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerCreator {
    fun create(appContext: Context, workerParameters: WorkerParameters): ListenableWorker
}

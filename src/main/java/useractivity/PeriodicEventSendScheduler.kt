/*
 * Registers a background job that runs UserActivityEventSendWorker periodically and needs a
 * network, and logs the failure instead of throwing if scheduling fails.
 */
package useractivity

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.app.user_activity.worker.UserActivityEventSendWorker
import app.logging3.AppLogger
import java.util.concurrent.TimeUnit

class PeriodicEventSendScheduler(
    private val context: Context,
    private val logger: AppLogger
) : PlaybackService {
    override fun invoke() {
        try {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // 900000 ms is 15 minutes, the shortest interval WorkManager accepts for periodic
            // work. The first run waits 7 seconds and starts only once a network connection is
            // available.
            val workRequest =
                PeriodicWorkRequest.Builder(
                    UserActivityEventSendWorker::class.java,
                    900000L,
                    TimeUnit.MILLISECONDS
                )
                    .setInitialDelay(7L, TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .build()

            // KEEP leaves a job already enqueued under this name untouched, so repeated invoke
            // calls neither duplicate the job nor restart its schedule.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "UserActivityEventSendWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        } catch (throwable: Exception) {
            logger.error("LaunchUserActivityEventSendPeriodicWorkerUseCase", "Failed to start worker", throwable)
        }
    }
}

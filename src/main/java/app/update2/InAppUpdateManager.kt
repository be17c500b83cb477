/*
 * Decides when to start, resume or complete an in-app update through the RuStore app-update SDK,
 * and acts only after update info arrives asynchronously. When the enabled use case allows it,
 * checkUpdates passes the info to startUpdateIfNeeded, which starts a flow only if timing checks
 * on updatedAt, the stored try date and the last app start all pass. checkUpdatesOnResume passes
 * the info to handleUpdateInfo, where both paths are gated by the stored complete-try date. Dates
 * are written before each SDK call, so the next check measures from that attempt.
 */
package app.update2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import usecase.GetLastAppStartTime
import completeupdate.GetCompleteUpdateTryDate
import completeupdate.SetCompleteUpdateTryDate
import datetime.Clock
import datetime.DateTime
import datetime.DurationUnit
import datetime.TimeDifference
import datetime.TimeUnit2
import datetime.toDateTime
import datetime.toLocal
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import updatecheck.UpdateChecker
import app.update.AppUpdater
import updateinterval.UpdateIntervalProvider
import b00.a_2 as RuStoreAppUpdater
import updatesettings.InAppUpdateEnabledUseCase
import actions.Action
import actions.StringProvider

class InAppUpdateManager(
    context: Context,
    private val intervalWhenNeedUpdate: UpdateIntervalProvider,
    private val setDateOfUpdateTry: Action,
    private val getDateOfUpdateTry: StringProvider,
    private val getLastAppStartTime: GetLastAppStartTime,
    private val setDateOfCompleteUpdateTry: SetCompleteUpdateTryDate,
    private val getDateOfCompleteUpdateTry: GetCompleteUpdateTryDate,
    private val getIsInAppUpdateEnabledUseCase: InAppUpdateEnabledUseCase,
) : UpdateChecker {
    /**
     * Created once per manager from the context, and every check and update call below goes
     * through this instance.
     */
    private val appUpdateManager: RuStoreAppUpdater = AppUpdater.createUpdateManager(context)

    override fun checkUpdates(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        if (getIsInAppUpdateEnabledUseCase()) {
            // Only a success listener is attached, so the update logic runs only when the info
            // request succeeds.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo -> startUpdateIfNeeded(appUpdateInfo) }
        }
    }

    override fun checkUpdatesOnResume(
        context: Context?,
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo -> handleUpdateInfo(appUpdateInfo) }
    }

    /**
     * Returns the gap from the parsed date to now, as TimeDifference computes it in milliseconds;
     * any exception yields 0L, which startUpdateIfNeeded reads as the update time having passed.
     */
    private fun parseDateMillis(dateAndTime: String): Long = try {
        TimeDifference.between(
            startTime = DateTime.parse(dateAndTime),
            endTime = Clock.now(),
            durationUnit = DurationUnit.MILLISECONDS,
            timeUnit = TimeUnit2.SECONDS
        )
    } catch (e: Exception) { 0L }

    private fun handleDownloadedUpdate(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.installStatus == 1 &&
            isCompleteUpdateDayPassed() &&
            appUpdateInfo.isUpdateTypeAllowed(0)
        ) {
            // Saved before completeUpdate so that the next isCompleteUpdateDayPassed check
            // measures from this attempt.
            setDateOfCompleteUpdateTry()
            appUpdateManager.completeUpdate(
                AppUpdateOptions.Builder()
                    .appUpdateType(0)
                    .build()
            )
        }
    }

    private fun handleInProgressUpdate(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability == 3 &&
            isCompleteUpdateDayPassed() &&
            appUpdateInfo.isUpdateTypeAllowed(1)
        ) {
            appUpdateManager.startUpdateFlow(
                appUpdateInfo,
                AppUpdateOptions.Builder()
                    .appUpdateType(1)
                    .build()
            )
        }
    }

    private fun isLastStartOlderThanDay(): Boolean = try {
        TimeDifference.between(
            DateTime.fromMillis(getLastAppStartTime())
                .toLocal(TimeUnit2.SECONDS)
                .toDateTime(TimeUnit2.SECONDS),
            Clock.now(),
            DurationUnit.DAYS,
            TimeUnit2.SECONDS
        ) >= 1
    } catch (e: Exception) {
        // A missing or unreadable start time counts as old enough, so it never blocks an update.
        true
    }

    /**
     * True when at least one HOURS unit separates the stored complete-try date from now; an
     * exception returns true, so an unreadable date lets the step proceed.
     */
    private fun isCompleteUpdateDayPassed(): Boolean = try {
        TimeDifference.between(
            DateTime.parse(getDateOfCompleteUpdateTry()),
            Clock.now(),
            DurationUnit.HOURS,
            TimeUnit2.SECONDS
        ) >= 1
    } catch (e: Exception) {
        true
    }

    /**
     * Only an exact zero gap counts as a first try; an exception returns false, so
     * !isFirstUpdateTry() does not block startUpdateIfNeeded.
     */
    private fun isFirstUpdateTry(): Boolean = try {
        TimeDifference.between(
            DateTime.parse(getDateOfUpdateTry()),
            Clock.now(),
            DurationUnit.MILLISECONDS, TimeUnit2.SECONDS
        ) == 0L
    } catch (e: Exception) {
        false
    }

    private fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        // Each handler checks its own conditions, so one info object can trigger either handler,
        // both or neither.
        handleDownloadedUpdate(appUpdateInfo)
        handleInProgressUpdate(appUpdateInfo)
    }

    private fun startUpdateIfNeeded(appUpdateInfo: AppUpdateInfo) {
        val updateTimePassed = parseDateMillis(appUpdateInfo.updatedAt) == 0L
        val intervalDayPassed =
            parseDateMillis(appUpdateInfo.updatedAt) % intervalWhenNeedUpdate() == 0L
        val lastFlexUpdateTry = !appUpdateInfo.isUpdateTypeAllowed(0)
        if (appUpdateInfo.updateAvailability == 2) {
            if ((updateTimePassed || intervalDayPassed) &&
                !isFirstUpdateTry() &&
                isLastStartOlderThanDay()
            ) {
                // Recorded before startUpdateFlow so that later checks read this attempt's date.
                setDateOfUpdateTry()
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    AppUpdateOptions.Builder()
                        .appUpdateType(if (lastFlexUpdateTry) 1 else 0)
                        .build()
                )
            }
        }
    }

    companion object
}

/*
 * Records user activity events as they occur and, on flush, sends them in batches. A flush first
 * checks that the configured minimum interval has passed since the last send. It then merges
 * stored raw events into START/END pairs, capped at the batch maximum, and deletes the rejected
 * raw events. It sends only when the pair count lies within the batch bounds. A process-wide mutex
 * guards the flush, and stored raw events are deleted only after a successful send.
 */
package app.useractivity.domain

import android.util.Log
import kotlinx.coroutines.sync.Mutex
import analytics.AnalyticsScreen
import analytics.EventState
import analytics.EventTracker
import useractivity.UserActivityEvent
import app.activity.prefs.UserActivitySettings
import app.activity.events.LastSendTimeRepository
import deleteevent.DeleteUserActivityEventUseCase
import user.activity.UserActivityEventProvider
import saveevent.SaveUserActivityEventUseCase
import sendevent.SendUserActivityEventUseCase
import startup.AppStartTimeRepository
import result.Result2

class ManageUserActivityEventUseCase internal constructor(
    private val saveUserActivityEventUseCase: SaveUserActivityEventUseCase,
    private val sendUserActivityEventUseCase: SendUserActivityEventUseCase,
    private val deleteUserActivityEventUseCase: DeleteUserActivityEventUseCase,
    private val getUserActivityEventUseCase: UserActivityEventProvider,
    private val settings: UserActivitySettings,
    private val lastSendTimeRepository: LastSendTimeRepository,
    private val appStartTimeRepository: AppStartTimeRepository,
) : EventTracker {

    override suspend fun flush() {
        // Skip when another send is already in progress.
        if (sendMutex.isLocked) {
            return
        }
        sendMutex.lock()
        try {
            val minFrequency: Long = settings.getSendingFrequency()
            val lastSendTime: Long = lastSendTimeRepository.getTime()
            val now: Long = System.currentTimeMillis()
            // The comparison is strict: with a minimum of 60000 and exactly 60000 elapsed, nothing
            // is sent.
            val isMinFrequencyEnough = now - lastSendTime > minFrequency
            Log.i(
                "ManageUAEventUseCase",
                "Is the minimum frequency enough?  $isMinFrequencyEnough == [${now - lastSendTime} > $minFrequency]"
            )
            if (isMinFrequencyEnough.not()) {
                return
            }

            val minEventCount: Int = settings.getBatchMinSize()
            val maxEventCount: Int = settings.getBatchMaxSize()
            val events: List<UserActivityEvent> = getUserActivityEventUseCase()
            // The app start time is passed as the current session id, so unmatched STARTs from
            // this run stay stored for a later flush.
            val mergeResult: MergeResult = EventMerger().mergeEvents(
                events,
                appStartTimeRepository.getAppStartTime(),
                maxEventCount,
            )
            if (mergeResult.invalidEvents.isNotEmpty()) {
                Log.e(
                    "ManageUAEventUseCase",
                    "Events contains invalid events: ${mergeResult.invalidEvents}"
                )
            }
            // Rejected events are deleted even when the batch below turns out too small to send.
            deleteUserActivityEventUseCase(mergeResult.invalidEvents)

            // Both bounds are inclusive: with 5..20, batches of 5 and 20 pairs are sent, but 4 is
            // not. Passing the maximum as the merge cap keeps the count from going over it.
            val isMergedEventsSizeEnough =
                mergeResult.mergedEvents.size in minEventCount..maxEventCount
            Log.i(
                "ManageUAEventUseCase",
                "There are so many events to send? " +
                        "$isMergedEventsSizeEnough == [$minEventCount <= ${mergeResult.mergedEvents.size} <= $maxEventCount]"
            )

            if (isMergedEventsSizeEnough.not()) {
                return
            }

            // The time is set before sending, so a failed send also waits the full interval before
            // the next attempt.
            lastSendTimeRepository.setTime(now)

            when (sendUserActivityEventUseCase(mergeResult.mergedEvents)) {
                is Result2.Success -> {
                    // Only the raw events that formed pairs are removed. After an error, they all
                    // stay stored for the next flush.
                    val deletedRowNumber =
                        deleteUserActivityEventUseCase(mergeResult.validEvents)
                    Log.i(
                        "ManageUAEventUseCase",
                        "Send events result: Success, number of deleted rows are $deletedRowNumber"
                    )
                }
                is Result2.Error -> {
                    Log.i("ManageUAEventUseCase", "Send events result: Error")
                }
            }
        } finally {
            // This runs on the early returns too, so no exit path after locking leaves the lock
            // held.
            sendMutex.unlock()
        }
    }

    /**
     * Only stores the raw event; pairing and sending happen later in flush.
     */
    override suspend fun recordEvent(
        time: Long,
        eventState: EventState,
        place: AnalyticsScreen,
        placeClarification: String?,
    ) {
        val rowIds = saveUserActivityEventUseCase.save(
            time,
            eventState,
            place,
            placeClarification,
        )
        Log.i("ManageUAEventUseCase", "Inserted row ids are $rowIds")
    }

    companion object {
        /**
         * The lock lives in the companion object, so all instances share one lock.
         */
        private val sendMutex = Mutex()
    }
}

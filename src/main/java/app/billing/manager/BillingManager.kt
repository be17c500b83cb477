package app.billing.manager

import analytics.AnalyticsScreen
import analytics.EventState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import useractivity.UserActivityEventRecorder

/**
 * Billing's record of the user's activity; the application graph holds one, made by AppModule with
 * the event recorder that saves and sends the user activity logs.
 */
class BillingManager(private val saveAndSendUserActivityLogsUseCase: UserActivityEventRecorder) {

    /**
     * Records the user's stay at [place] while the screen of [lifecycle] is shown: a START event each
     * time it resumes and an END event each time it pauses, with the clarification read at that moment.
     */
    fun showPlaceDialog(lifecycle: Lifecycle, place: AnalyticsScreen, placeClarification: (() -> String)?) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            val state = when (event) {
                Lifecycle.Event.ON_RESUME -> EventState.START
                Lifecycle.Event.ON_PAUSE -> EventState.END
                else -> return@LifecycleEventObserver
            }
            saveAndSendUserActivityLogsUseCase.saveEvent(System.currentTimeMillis(), state, place, placeClarification?.invoke())
        })
    }
}

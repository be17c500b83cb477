/*
 * Records one user activity event with its time, state, screen and optional clarification.
 */
package useractivity

import analytics.AnalyticsScreen
import analytics.EventState

interface UserActivityEventRecorder {
    fun saveEvent(
        time: Long,
        eventState: EventState,
        place: AnalyticsScreen,
        placeClarification: String?
    )
}

package saveevent

import analytics.AnalyticsScreen
import analytics.EventState

/**
 * Stores one user activity event; returns the new row ids.
 */
interface SaveUserActivityEventUseCase {
    suspend fun save(
        time: Long,
        eventState: EventState,
        place: AnalyticsScreen,
        placeClarification: String?,
    ): List<Long>
}

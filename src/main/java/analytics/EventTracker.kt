/*
 * Suspend API that records timestamped events tied to a screen and flushes them on demand.
 */
package analytics

interface EventTracker {

    suspend fun recordEvent(
        time: Long,
        eventState: EventState,
        place: AnalyticsScreen,
        placeClarification: String?
    )

    suspend fun flush()
}

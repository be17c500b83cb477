/*
 * Splits raw events by session, then repeatedly pairs the first START in each session with a
 * matching END, building merged records and sorting the consumed and rejected raw events into the
 * result. The output cap is checked across all sessions together.
 */
package app.useractivity.domain

import useractivity.UserActivityEvent
import ux.MergedEvent

class EventMerger {

    // Pairs each START event of a session with the first END event of the same place that is not earlier.
    fun mergeEvents(
        events: List<UserActivityEvent>,
        currentSessionId: Long,
        mergedEventsLimit: Int,
    ): MergeResult {
        val mergedEvents = mutableListOf<MergedEvent>()
        val validEvents = mutableListOf<UserActivityEvent>()
        val invalidEvents = mutableListOf<UserActivityEvent>()
        // groupBy keeps sessions in order of first appearance and events in input order, so
        // "first" below means earliest in the given list.
        val groups: Map<Long, List<UserActivityEvent>> = events
                .groupBy { it.sessionId }
        for ((id, rawEvents) in groups) {
            // Works on a copy, so the removals below do not touch the grouped lists.
            val events = rawEvents.toMutableList()
            while (true) {
                // Once the cap is hit, each later session breaks at once, and its events land in
                // neither list.
                if (mergedEvents.size == mergedEventsLimit) break

                val startEvent: UserActivityEvent? = events.firstOrNull { it.state == "START" }
                if (startEvent == null) {
                    // With no START left, every remaining event, such as an END with no partner,
                    // is rejected.
                    invalidEvents.addAll(events)
                    break
                }

                val endEvent = events.firstOrNull {
                    it.state == "END" && it.place == startEvent.place && it.time >= startEvent.time
                }
                if (endEvent == null) {
                    // An unfinished START of the running session may still get its END later.
                    if (id != currentSessionId) {
                        invalidEvents.add(startEvent)
                    }
                    events.remove(startEvent)
                    continue
                }

                // Example: a START at 10 with value 4 and an END at 30 with value 8 give start 10,
                // duration 20 and rate 6.
                val duration = endEvent.time - startEvent.time
                val event = MergedEvent(
                    sessionId = id,
                    start = startEvent.time,
                    duration = duration,
                    place = startEvent.place,
                    rate = (startEvent.value + endEvent.value) / 2,
                    placeClarification = endEvent.placeClarification,
                )
                mergedEvents += event
                validEvents.add(startEvent)
                validEvents.add(endEvent)
                events.removeAll(listOf(startEvent, endEvent))
            }
        }
        return MergeResult(
            mergedEvents,
            validEvents,
            invalidEvents,
        )
    }
}

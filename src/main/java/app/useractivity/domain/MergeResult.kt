/*
 * Holds the merged pairs, the raw events they consumed, and the rejected raw events.
 */
package app.useractivity.domain

import useractivity.UserActivityEvent
import ux.MergedEvent

data class MergeResult(
    val mergedEvents: List<MergedEvent>,
    val validEvents: List<UserActivityEvent>,
    val invalidEvents: List<UserActivityEvent>,
)

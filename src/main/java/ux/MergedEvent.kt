package ux

/**
 * One stay at a place: a START event and its END merged, with the mean signal strength as [rate].
 */
data class MergedEvent(
    val sessionId: Long,
    val start: Long,
    val duration: Long,
    val place: String,
    val rate: Int,
    val placeClarification: String?,
)

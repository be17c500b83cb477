package app.ui.style

/**
 * The visibility change an ad element or phase animates.
 */
enum class EventType {
    Appear,
    Disappear
}

package analytics

/**
 * Whether a user activity event marks entering (START) or leaving (END) a place.
 * Stored by ordinal in work data and by name in the event table ("START"/"END").
 */
enum class EventState {
    START,
    END,
}

package settings

/**
 * Interface for resolving event types.
 */
interface EventTypeResolver {

    /**
     * Resolves the event type.
     *
     * @param type The event type to be resolved.
     * @return The resolved event type as a [String].
     */
    fun resolveEventType(type: String): String
}

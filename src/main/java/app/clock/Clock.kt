package app.clock

/**
 * Interface for the system clock.
 */
interface Clock {

    /**
     * Current time in milliseconds since Jan 1, 1970.
     */
    fun now(): Long
}

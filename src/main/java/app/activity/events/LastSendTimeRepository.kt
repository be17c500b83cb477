package app.activity.events

/**
 * Repository for manipulating the time of the last sending of events.
 */
internal interface LastSendTimeRepository {

    /**
     * Set time.
     */
    fun setTime(time: Long)

    /**
     * Get time.
     */
    fun getTime(): Long
}

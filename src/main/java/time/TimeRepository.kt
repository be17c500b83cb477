package time

/** The current time for caches and config freshness checks, in seconds since the epoch. */
interface TimeRepository {
    fun currentTime(): Long

    fun getTimeInSeconds(): Long
}

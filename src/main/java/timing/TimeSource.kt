package timing

/** Wall-clock time, in milliseconds, for the checks of when a dialog was last shown. */
class TimeSource {
    fun now(): Long = System.currentTimeMillis()
}

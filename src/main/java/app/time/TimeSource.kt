package app.time

/**
 * A source of time marks.
 */
internal interface TimeSource {
    /**
     * Returns a mark for the current moment on this time source.
     */
    fun markNow(): kotlin.time.TimeMark
}

/*
 * Implements Clock by returning the wall-clock time from System.currentTimeMillis().
 */
package app.clock

class SystemClock2 : Clock {
    override fun now(): Long {
        return System.currentTimeMillis()
    }
}

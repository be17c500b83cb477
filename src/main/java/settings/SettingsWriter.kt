/*
 * Write side of the app settings; most setters store a value that SettingsReader reads back, while
 * session timeout, time interval, interval millis, check interval and delay have no getter there.
 */
package settings

interface SettingsWriter {

    fun setEnabled(enabled: Boolean)
    fun setLastTime(timeInMilliseconds: Long)
    /**
     * Values named in milliseconds are Long; the other intervals are Int, and their units are not
     * stated.
     */
    fun setSessionTimeout(timeInMilliseconds: Long)
    fun setTimeInterval(timeInterval: Int)
    fun setSeconds(seconds: Int)
    fun setIntervalMillis(intervalInMillis: Long)
    fun setPeriod(period: Long)
    fun setCounter(counter: Long)
    fun setInitialValue(initial: Int)
    fun setLimit(limit: Int)
    fun setRefreshInterval(interval: Int)
    fun setShowing(isShowing: Boolean)
    fun setSiteId(siteId: Int)
    fun setTrackingEnabled(enabled: Boolean)
    fun setFeatureEnabled(enabled: Boolean)
    fun setCheckInterval(interval: Int)
    fun setPollInterval(interval: Int)
    fun setShowDialog(show: Boolean)
    fun setShowBanner(show: Boolean)
    fun setDelayMillis(time: Long)

    /**
     * The only member that is not a setter; it takes the event type and the priority as plain
     * strings.
     */
    fun trackEvent(type: String, priority: String)
}

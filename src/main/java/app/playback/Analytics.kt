package app.playback

/**
 * Entry point of the playback analytics; every call goes to the one [AnalyticsTracker].
 */
object Analytics {
    @JvmField
    val instance: Analytics = this

    @JvmStatic
    val tracker: AnalyticsTracker get() = app.playback.AnalyticsTracker

    /** The tracker under its own name, as in `Analytics.AnalyticsTracker.defaultPlace()`. */
    @Suppress("PropertyName")
    val AnalyticsTracker: AnalyticsTracker get() = app.playback.AnalyticsTracker

    @JvmStatic
    fun track(event: Any) = tracker.track(event)

    @JvmStatic
    fun trackEvent(event: Any) = tracker.track(event)

    @JvmStatic
    fun send(event: Any) = tracker.track(event)

    @JvmStatic
    fun log(event: Any) = tracker.track(event)

    @JvmStatic
    fun setEventSource(source: EventSource) = tracker.setEventSource(source)

    @JvmStatic
    fun setCurrentPlace(place: TrackPlace) = tracker.setCurrentPlace(place)

    @JvmStatic
    fun defaultPlace(): TrackPlace = tracker.defaultPlace()

    /** The place tracks are played or downloaded from now. */
    @JvmStatic
    fun source(): TrackPlace = tracker.currentSource

    @JvmStatic
    fun currentSource(): TrackPlace = tracker.currentSource

    @JvmStatic
    fun setPlayerVisible(visible: Boolean) = tracker.setPlayerVisible(visible)

    @JvmStatic
    fun getSessionId(): String = tracker.getSessionId()
}

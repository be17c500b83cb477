package app.playback

import android.util.Log
import java.util.UUID

/**
 * Holds what the playback analytics report with each event: the place tracks are played or
 * downloaded from (the current source), what the last command came from (app, notification or
 * widget), whether the player screen is shown, and the session id.
 */
object AnalyticsTracker {
    private const val TAG = "AnalyticsTracker"

    private val sessionId: String = UUID.randomUUID().toString()

    @Volatile
    private var currentPlace: TrackPlace = UnknownPlace("")

    @Volatile
    var eventSource: EventSource = EventSource.APPLICATION
        private set

    @Volatile
    var isPlayerVisible: Boolean = false
        private set

    /** The place tracks are played or downloaded from now. */
    val currentSource: TrackPlace get() = currentPlace

    /**
     * An [EventSource] becomes the current event source and a [TrackPlace] the current place; any
     * other event is only logged.
     */
    fun track(event: Any) {
        when (event) {
            is EventSource -> eventSource = event
            is TrackPlace -> currentPlace = event
            else -> Log.d(TAG, "event: $event, source: $eventSource, place: $currentPlace")
        }
    }

    fun trackEvent(event: Any) = track(event)

    fun logScreen(screen: Any) = track(screen)

    fun record(source: EventSource) {
        eventSource = source
    }

    fun setEventSource(source: EventSource) {
        eventSource = source
    }

    fun setSource(source: EventSource) {
        eventSource = source
    }

    fun setCurrentPlace(place: TrackPlace) {
        currentPlace = place
    }

    fun getWebPage(): TrackPlace = currentPlace

    fun setWebPage(place: TrackPlace) {
        currentPlace = place
    }

    /** The place recorded when a caller gives none: the place last set. */
    fun defaultPlace(): TrackPlace = currentPlace

    fun setPlayerVisible(visible: Boolean) {
        isPlayerVisible = visible
    }

    fun getSessionId(): String = sessionId
}

package app.playback

import android.util.Log
import java.util.UUID

/**
 * Holds what the playback analytics report with each event: the source of the last command, the
 * place tracks are played from, whether the player screen is shown, and the session id.
 */
object AnalyticsTracker {
    private const val TAG = "AnalyticsTracker"

    private val sessionId: String = UUID.randomUUID().toString()

    @Volatile
    var currentSource: EventSource = EventSource.APPLICATION
        private set

    @Volatile
    private var currentPlace: TrackPlace = UnknownPlace("")

    @Volatile
    var isPlayerVisible: Boolean = false
        private set

    /**
     * An [EventSource] becomes the current source and a [TrackPlace] the current place; any
     * other event is only logged.
     */
    fun track(event: Any) {
        when (event) {
            is EventSource -> currentSource = event
            is TrackPlace -> currentPlace = event
            else -> Log.d(TAG, "event: $event, source: $currentSource, place: $currentPlace")
        }
    }

    fun setEventSource(source: EventSource) {
        currentSource = source
    }

    fun setSource(source: EventSource) {
        currentSource = source
    }

    fun setCurrentPlace(place: TrackPlace) {
        currentPlace = place
    }

    /** The place recorded when a caller gives none: the place last set. */
    fun defaultPlace(): TrackPlace = currentPlace

    fun setPlayerVisible(visible: Boolean) {
        isPlayerVisible = visible
    }

    fun getSessionId(): String = sessionId
}

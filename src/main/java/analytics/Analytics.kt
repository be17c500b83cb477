package analytics

import analytics2.EventLogger
import app.analytics4.EventParams

/**
 * The screens' analytics: named events, with or without extras, handed to the app's event logger.
 */
class Analytics(private val eventLogger: EventLogger) {

    fun sendEvent(event: String) {
        eventLogger.logEvent(event)
    }

    fun sendEvent(event: String, extras: EventParams) {
        eventLogger.logEventWithParameters(event, extras)
    }
}

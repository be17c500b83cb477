package analytics

import app.logging3.Logger2

/**
 * The app's analytics tracker: the analytics services can't be had here, so each event is written to
 * logcat.
 */
class LogcatAnalyticsTracker : AnalyticsTracker {

    override fun track(action: String, category: String, params: Map<String, String>) =
        Logger2.debug(TAG, "$category $action $params")

    override fun log(event: String) = Logger2.debug(TAG, event)

    override fun reportEvent(category: String, action: String) = Logger2.debug(TAG, "$category $action")

    override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) =
        Logger2.debug(TAG, "$category $action $params")

    private companion object {
        const val TAG = "AnalyticsTracker"
    }
}

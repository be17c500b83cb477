package analytics

import android.util.Log

/**
 * The app's analytics tracker: the analytics services can't be had here, so each event is written to
 * logcat (straight to Log: the app's Logger2 hands its messages on to this tracker).
 */
class LogcatAnalyticsTracker : AnalyticsTracker {

    override fun track(action: String, category: String, params: Map<String, String>) {
        Log.d(TAG, "$category $action $params")
    }

    override fun log(event: String) {
        Log.d(TAG, event)
    }

    override fun reportEvent(category: String, action: String) {
        Log.d(TAG, "$category $action")
    }

    override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) {
        Log.d(TAG, "$category $action $params")
    }

    private companion object {
        const val TAG = "AnalyticsTracker"
    }
}

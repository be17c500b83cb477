package indexing

import android.app.Activity
import utils.Logger

/**
 * Reports the main screen's views to the device's app indexing: a view starts when the screen is
 * started and ends when it stops. The indexing service of the platform can't be had here, so the
 * views are only logged.
 */
class IndexingService(private val activity: Activity) {

    private var viewStartedAt = 0L

    fun start() {
        viewStartedAt = System.currentTimeMillis()
        Logger.debug(TAG, "view started: " + activity.title)
    }

    fun stop() {
        if (viewStartedAt != 0L) {
            Logger.debug(TAG, "view ended after " + (System.currentTimeMillis() - viewStartedAt) + " ms: " + activity.title)
            viewStartedAt = 0L
        }
    }

    private companion object {
        const val TAG = "IndexingService"
    }
}

package actions

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Runs the ad phase's actions on the main thread, in the order they were posted.
 */
object ActionDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    fun generateViewId(): Int = View.generateViewId()
}

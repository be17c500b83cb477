package taskmonitor

import android.app.Activity

/**
 * Watches the app's activities: which one is on screen and whether the app is in the foreground.
 */
interface SessionManager {

    fun isInForeground(): Boolean

    /** The activity now resumed, or null when none is. */
    fun currentActivity(): Activity?

    fun addForegroundChangeListener(listener: IApplicationForegroundChangeListener)

    fun removeForegroundChangeListener(listener: IApplicationForegroundChangeListener)
}

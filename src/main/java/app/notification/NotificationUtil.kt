package app.notification

import android.support.v4.media.session.PlaybackStateCompat

/**
 * Helpers of the media notification.
 */
object NotificationUtil {
    /** True when the notification's buttons must change: another state or other actions. */
    fun hasChanged(oldState: PlaybackStateCompat, newState: PlaybackStateCompat): Boolean =
        oldState.state != newState.state || oldState.actions != newState.actions

    /** A flag as a message argument: 1 for true, 0 for false. */
    fun booleanToInt(value: Boolean): Int = if (value) 1 else 0

    fun intToBoolean(value: Int): Boolean = value != 0
}

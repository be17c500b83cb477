package app.notification

import android.app.Notification

/**
 * Told when the media notification is posted or taken away.
 */
interface NotificationListener {
    /** [ongoing] is true while playing and on the first post. */
    fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean)

    fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean)
}

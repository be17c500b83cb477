package app.notification

import android.app.Notification
import android.support.v4.media.session.MediaSessionCompat
import com.app.data.MusicService
import free.solnoto.net.R

/**
 * Builds the music service's media notification. While it is ongoing (playing, or just posted) the
 * service runs in the foreground with it; when playback stops, the service leaves the foreground
 * and the notification stays; when it is taken away, the service stops.
 */
class MusicNotificationFactory(private val service: MusicService) {

    private val listener = object : NotificationListener {
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            if (ongoing) {
                if (!service.isForeground) service.startForegroundNotification(notificationId, notification)
            } else if (service.isForeground) {
                service.stopForegroundNotification(false)
            }
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            service.stopForegroundNotification(true)
            service.stopSelf()
        }
    }

    fun create(mediaSession: MediaSessionCompat): ThumbnailLoader =
        ThumbnailLoader.Builder(service, mediaSession, NOTIFICATION_ID, CHANNEL_ID)
            .setChannelNameResourceId(R.string.playback_channel_name)
            .setNotificationListener(listener)
            .build()
            .apply {
                setUseRewindAction(false)
                setUseFastForwardAction(false)
            }

    companion object {
        const val NOTIFICATION_ID = 1
        const val CHANNEL_ID = "playback"
    }
}

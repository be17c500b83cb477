package app.notification

import android.support.v4.media.session.MediaSessionCompat
import com.app.data.MusicService

/**
 * Shows and hides the music service's media notification, which follows the session's state
 * while shown.
 */
class MusicNotificationManager(
    service: MusicService,
    mediaSession: MediaSessionCompat,
    factory: MusicNotificationFactory
) {
    private val notification: ThumbnailLoader = factory.create(mediaSession)

    fun show() {
        notification.startListening()
    }

    fun hide() {
        notification.stopNotification()
    }
}

package com.app.data

import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric's media session carries no command from a controller to the session: as the session's binder would,
 * each command the app sends is handed to the session's callback ([commands]) on the main thread.
 */
@Implements(MediaController.TransportControls::class)
class SessionTransportControls {
    @Implementation
    fun play() = send { onPlay() }

    @Implementation
    fun pause() = send { onPause() }

    @Implementation
    fun playFromMediaId(mediaId: String, extras: Bundle?) = send { onPlayFromMediaId(mediaId, extras) }

    @Implementation
    fun seekTo(position: Long) = send { onSeekTo(position) }

    @Implementation
    fun skipToNext() = send { onSkipToNext() }

    @Implementation
    fun skipToPrevious() = send { onSkipToPrevious() }

    /** The repeat and shuffle modes travel as custom actions. */
    @Implementation
    fun sendCustomAction(action: String, args: Bundle?) = send { onCustomAction(action, args) }

    companion object {
        var commands: MediaSession.Callback? = null

        private fun send(command: MediaSession.Callback.() -> Unit) {
            Handler(Looper.getMainLooper()).post { commands?.command() }
        }

        /** The callback of the music service's session, which the session's binder hands commands to. */
        fun sessionCallback(service: MusicService): MediaSession.Callback {
            fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
            val compat = service.field("mediaSessionCompat") as MediaSessionCompat
            return (compat.mediaSession as MediaSession).field("mCallback").field("mCallback") as MediaSession.Callback
        }
    }
}

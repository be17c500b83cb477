package app.playback

import android.view.KeyEvent
import app.playback2.TrackMetaData
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/**
 * Helpers of the music service's media session.
 */
object MediaSessionUtils {
    private val supportedMediaKeys = setOf(
        KeyEvent.KEYCODE_MEDIA_PLAY,
        KeyEvent.KEYCODE_MEDIA_PAUSE,
        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
        KeyEvent.KEYCODE_HEADSETHOOK,
        KeyEvent.KEYCODE_MEDIA_NEXT,
        KeyEvent.KEYCODE_MEDIA_PREVIOUS,
        KeyEvent.KEYCODE_MEDIA_STOP,
        KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
        KeyEvent.KEYCODE_MEDIA_REWIND
    )

    /** True for the media keys the service handles. */
    @JvmStatic
    fun isMediaKeySupported(keyCode: Int): Boolean = keyCode in supportedMediaKeys

    /** Installs the callback as the connector's queue navigator and custom action provider. */
    @JvmStatic
    fun attachCallback(connector: MediaSessionConnector, callback: MediaSessionCallback) {
        connector.setQueueNavigator(callback)
        connector.setCustomActionProviders(*callback.customActionProviders())
    }

    /** The player's metadata of the current item as the app's track metadata. */
    @JvmStatic
    fun toTrackMetadata(mediaMetadata: MediaMetadata): TrackMetaData = TrackMetaData(
        title = mediaMetadata.title?.toString() ?: "",
        subtitle = mediaMetadata.artist?.toString() ?: "",
        duration = -1L
    )
}

package app.playback

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.player.listeners.PlayerModes
import com.app.data.MusicService
import controls.PlayerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Provider

/**
 * The app's connection to the music service: connects a media browser at once, and gives the
 * screens the session's playback state and current item and the controls to send it commands. On
 * each connection the user's repeat and shuffle modes are sent to the service.
 */
class MusicServiceConnection(
    context: Context,
    private val playerModes: PlayerModes,
    private val ioDispatcher: Provider<*>,
    private val mediaSource: AnalyticsSink
) {
    private val isConnected = MutableLiveData(false)
    private val connectionResult = MutableLiveData(ConnectionResult(isConnected))
    private val playbackStateFlow = MutableStateFlow(EMPTY_PLAYBACK_STATE)
    private val metadata = MutableLiveData<MediaMetadataCompat?>()
    private var mediaController: MediaControllerCompat? = null

    /** A new result on every connect, disconnect or failure; its content says if connected. */
    val connectionResultLiveData: LiveData<ConnectionResult> get() = connectionResult

    /** The session's playback state; STATE_NONE until connected. */
    val playbackState: StateFlow<PlaybackStateCompat> get() = playbackStateFlow

    /** The item the session plays now; null before any. */
    val nowPlaying: LiveData<MediaMetadataCompat?> get() = metadata

    val currentMetadata: LiveData<MediaMetadataCompat?> get() = metadata

    /** The session's controls; null while not connected. */
    val transportControls: TransportControls?
        get() = mediaController?.transportControls?.let(::TransportControls)

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackStateFlow.value = state ?: EMPTY_PLAYBACK_STATE
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            this@MusicServiceConnection.metadata.postValue(metadata)
        }

        override fun onSessionDestroyed() {
            connectionCallback.onConnectionSuspended()
        }
    }

    private val connectionCallback: MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val controller = MediaControllerCompat(context, mediaBrowser.sessionToken)
            controller.registerCallback(controllerCallback)
            mediaController = controller
            playbackStateFlow.value = controller.playbackState ?: EMPTY_PLAYBACK_STATE
            metadata.postValue(controller.metadata)
            TransportControls(controller.transportControls).apply {
                setRepeatMode(playerModes.getRepeatMode())
                setShuffleModeAt(playerModes.getShuffleMode(), -1)
            }
            setConnected(true)
        }

        override fun onConnectionSuspended() {
            mediaController?.unregisterCallback(controllerCallback)
            mediaController = null
            playbackStateFlow.value = EMPTY_PLAYBACK_STATE
            setConnected(false)
        }

        override fun onConnectionFailed() {
            setConnected(false)
        }
    }

    private val mediaBrowser = MediaBrowserCompat(
        context,
        ComponentName(context, MusicService::class.java),
        connectionCallback,
        null
    ).apply { connect() }

    private fun setConnected(connected: Boolean) {
        isConnected.postValue(connected)
        connectionResult.postValue(ConnectionResult(isConnected))
    }

    /** One connection change; [content] holds whether the service is connected. */
    class ConnectionResult(val content: LiveData<Boolean>)

    /** The session's transport controls with the player screen's repeat and shuffle commands. */
    class TransportControls(private val controls: MediaControllerCompat.TransportControls) {
        fun play() = controls.play()

        fun pause() = controls.pause()

        fun seekTo(position: Long) = controls.seekTo(position)

        fun skipToNext() = controls.skipToNext()

        fun skipToPrevious() = controls.skipToPrevious()

        fun playFromMediaId(mediaId: String) = controls.playFromMediaId(mediaId, null)

        fun setRepeatMode(repeatMode: PlayerState) = controls.setRepeatMode(repeatMode.repeatMode)

        /** Shuffle on or off; the track at [position] in the queue (or -1) goes on playing. */
        fun setShuffleModeAt(isShuffle: Boolean, position: Int) {
            controls.sendCustomAction(
                MediaSessionCallback.ACTION_SET_SHUFFLE_AT,
                Bundle().apply {
                    putBoolean(MediaSessionCallback.EXTRA_SHUFFLE, isShuffle)
                    putInt(MediaSessionCallback.EXTRA_POSITION, position)
                }
            )
        }
    }

    private companion object {
        val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
            .build()
    }
}

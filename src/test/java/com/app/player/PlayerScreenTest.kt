package com.app.player

import android.content.Intent
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.network.ApiFactoryServer
import app.playback.MusicServiceConnection
import com.app.StartApp
import com.app.data.SearchedQueueService
import com.app.data.SessionTransportControls
import com.app.idleUntil
import free.solnoto.net.R
import track.cache.TrackCache
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionTransportControls::class])
class PlayerScreenTest {

    @get:Rule
    val api = ApiFactoryServer()

    /**
     * The music service is given a track found by the API stand-in and paused; the player screen opened over it
     * shows the track's title, and its play/pause button makes the service play again.
     */
    @Test
    fun showsThePlayingTrackAndResumesIt() {
        val playing = SearchedQueueService(api)
        val app = playing.app
        val service = playing.service
        val session = playing.session
        val commands = playing.commands
        SessionTransportControls.commands = commands
        // Paused before it renders anything: the stand-in's tracks last two seconds, which Robolectric's audio
        // output can play out before the test sees them playing; a track paused then is at its end.
        commands.onPlayFromMediaId(playing.firstId, null)
        commands.onPause()
        idleUntil(true) { session.playbackState?.state == PlaybackStateCompat.STATE_PAUSED }
        val playingId = app.appComponent.currentPlayingTrackRepository.getTrackInfo().value!!.mediaId
        val title = TrackCache.getInstance().findById(playingId.toLong())!!.songTitle
        connect(app.appComponent.musicServiceConnection, session)

        val player = Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)).setup().get()
        // The clock stands still while the screen shows the track.
        idleUntil { texts(player.window.decorView).contains(title) }

        player.findViewById<android.view.View>(R.id.bigPlayerPlayPauseButton).performClick()
        idleUntil(true) { isPlayingOrBuffering(session) }
        service.destroy()
    }

    /**
     * Robolectric has no binder for the app's media browser connection: the connection is given the service's
     * session as its media browser would on connecting, with the session's state.
     */
    private fun connect(connection: MusicServiceConnection, session: MediaControllerCompat) {
        fun field(name: String) = MusicServiceConnection::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("mediaController").set(connection, session)
        val callback = field("controllerCallback").get(connection) as MediaControllerCompat.Callback
        callback.onPlaybackStateChanged(session.playbackState)
    }

    private fun isPlayingOrBuffering(session: MediaControllerCompat) = session.playbackState?.state.let {
        it == PlaybackStateCompat.STATE_PLAYING || it == PlaybackStateCompat.STATE_BUFFERING
    }

    private fun texts(root: android.view.View) = mutableListOf<String>().also { StartApp.collectTexts(root, it) }
}

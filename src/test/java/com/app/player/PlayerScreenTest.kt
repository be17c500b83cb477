package com.app.player

import android.content.Intent
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.network.ApiFactoryServer
import app.playback.MusicServiceConnection
import com.app.StartApp
import com.app.data.SearchedQueueService
import com.app.data.SessionTransportControls
import com.app.idleUntil
import free.solnoto.net.R
import track.cache.TrackCache
import org.junit.After
import org.junit.Assert.assertEquals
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

    private lateinit var playing: SearchedQueueService

    @After
    fun stopService() {
        playing.service.destroy()
    }

    /**
     * The music service is given a track found by the API stand-in and paused; the player screen opened over it
     * shows the track's title, and its play/pause button makes the service play again.
     */
    @Test
    fun showsThePlayingTrackAndResumesIt() {
        val player = openPlayer()
        player.findViewById<View>(R.id.bigPlayerPlayPauseButton).performClick()
        idleUntil(true) { isPlayingOrBuffering(playing.session) }
    }

    /**
     * The skip-next button makes the music service leave the paused first track for the next one (which plays,
     * and the stand-in's short tracks may play out to the one after).
     */
    @Test
    fun skipNextButtonLeavesTheFirstTrack() {
        val player = openPlayer()
        player.findViewById<View>(R.id.bigPlayerSkipToNextButton).performClick()
        idleUntil(true) { (playing.session.playbackState?.activeQueueItemId ?: 0L) > 0L }
    }

    /** The total time and the seek bar's end are the playing track's length (the stand-in's "Open Water": 0:03). */
    @Test
    fun showsTheTrackLengthAsTotalTime() {
        val player = openPlayer()
        assertEquals("0:03", player.findViewById<TextView>(R.id.tvTotalTime).text.toString())
        assertEquals(3000, player.findViewById<SeekBar>(R.id.seekProgress).max)
    }

    /** Tapping the lyrics preview of a track that has lyrics opens the panel with its text. */
    @Test
    fun tappingTheLyricsPreviewShowsTheLyrics() {
        val player = openPlayer()
        val lyrics = player.findViewById<TextView>(R.id.lyrics_text)
        player.findViewById<View>(R.id.lyrics_button_preview).performClick()
        idleUntil { lyrics.text.toString() == "Out on the open water\nthe wind is on our side" }
        assertEquals(View.VISIBLE, lyrics.visibility)
    }

    /**
     * The queue's first track paused in the music service (paused before it renders anything: the stand-in's tracks
     * last a few seconds, which Robolectric's audio output can play out before the test sees them playing), and the
     * player screen opened over it, showing the track's title.
     */
    private fun openPlayer(): PlayerActivity {
        playing = SearchedQueueService(api)
        val app = playing.app
        val session = playing.session
        SessionTransportControls.commands = playing.commands
        playing.commands.onPlayFromMediaId(playing.firstId, null)
        playing.commands.onPause()
        idleUntil(true) { session.playbackState?.state == PlaybackStateCompat.STATE_PAUSED }
        val playingId = app.appComponent.currentPlayingTrackRepository.getTrackInfo().value!!.mediaId
        val title = TrackCache.getInstance().findById(playingId.toLong())!!.songTitle
        connect(app.appComponent.musicServiceConnection, session)

        val player = Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)).setup().get()
        // The clock stands still while the screen shows the track.
        idleUntil { texts(player.window.decorView).contains(title) }
        return player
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

    private fun texts(root: View) = mutableListOf<String>().also { StartApp.collectTexts(root, it) }
}

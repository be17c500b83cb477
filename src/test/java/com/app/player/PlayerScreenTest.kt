package com.app.player

import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSession
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.model.TokenData
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.playback.MusicServiceConnection
import app.playback.OnlinePopular
import app.search.data.SearchDataSource
import app.search.data.SearchRepository
import com.app.App
import com.app.StartApp
import com.app.data.MusicService
import com.google.gson.JsonParser
import free.solnoto.net.R
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.solnoto.data.token.TokenContentProvider
import track.cache.TrackCache
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayerScreenTest.SessionTransportControls::class])
class PlayerScreenTest {

    @get:Rule
    val api = ApiFactoryServer()

    /**
     * The music service plays a track found by the API stand-in and is paused; the player screen opened over it
     * shows the track's title, and its play/pause button makes the service play again.
     */
    @Test
    fun showsThePlayingTrackAndResumesIt() {
        val app = RuntimeEnvironment.getApplication() as App
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        Robolectric.setupContentProvider(TokenContentProvider::class.java, "free.solnoto.net.token")
        fun value(path: String) =
            JsonParser.parseString(URL(api.server.baseUrl() + path).readText()).asJsonObject["value"].asString
        app.tokenDataSource.saveTokens(TokenData(value("auth?code=${value("hello")}&hash=x"), null))
        lateinit var id: String
        val queued = GlobalScope.launch(Dispatchers.IO) {
            val tracks = SearchRepository(SearchDataSource(ApiFactory.getAppApi()), app.database).search("north wind").data!!.tracks
            val track = tracks.getLoadedItems()[0]
            id = track.version.toString()
            app.appComponent.playQueueRepository.setNewQueueList(tracks, {}, OnlinePopular)
        }
        idleUntil { queued.isCompleted }
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        val service = Robolectric.buildService(MusicService::class.java).create()
        val session = MediaControllerCompat(app, service.get().sessionToken!!)
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
        val compat = service.get().field("mediaSessionCompat") as MediaSessionCompat
        val commands = (compat.mediaSession as MediaSession).field("mCallback").field("mCallback") as MediaSession.Callback
        SessionTransportControls.commands = commands
        commands.onPlayFromMediaId(id, null)
        idleUntil { isPlayingOrBuffering(session) }
        // Paused at once: the stand-in's tracks last two seconds.
        commands.onPause()
        idleUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PAUSED }
        val playing = app.appComponent.currentPlayingTrackRepository.getTrackInfo().value!!.mediaId
        val title = TrackCache.getInstance().findById(playing.toLong())!!.songTitle
        connect(app.appComponent.musicServiceConnection, session)

        val player = Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)).setup().get()
        // The clock stands still while the screen shows the track.
        idleUntil(advance = false) { texts(player.window.decorView).contains(title) }

        player.findViewById<android.view.View>(R.id.bigPlayerPlayPauseButton).performClick()
        idleUntil { isPlayingOrBuffering(session) }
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

    /** Robolectric's media session carries no command from a controller to the session: hand it to the session's callback. */
    @Implements(MediaController.TransportControls::class)
    class SessionTransportControls {
        @Implementation
        fun pause() {
            commands?.onPause()
        }

        @Implementation
        fun play() {
            commands?.onPlay()
        }

        companion object {
            var commands: MediaSession.Callback? = null
        }
    }

    private fun isPlayingOrBuffering(session: MediaControllerCompat) = session.playbackState?.state.let {
        it == PlaybackStateCompat.STATE_PLAYING || it == PlaybackStateCompat.STATE_BUFFERING
    }

    private fun texts(root: android.view.View) = mutableListOf<String>().also { StartApp.collectTexts(root, it) }

    private fun idleUntil(advance: Boolean = true, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            if (advance) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) else shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}

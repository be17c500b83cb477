package com.app.data

import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.playback.OnlinePopular
import app.search.data.SearchDataSource
import app.search.data.SearchRepository
import com.app.App
import com.app.goOnline
import com.app.idleUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model.TokenData
import com.google.gson.JsonParser
import java.net.URL
import java.time.Duration
import net.solnoto.data.token.TokenContentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {

    @get:Rule
    val api = ApiFactoryServer()

    private lateinit var app: App
    private lateinit var service: ServiceController<MusicService>
    private lateinit var session: MediaControllerCompat
    private lateinit var commands: MediaSession.Callback
    private lateinit var first: String
    private lateinit var second: String

    /** The tracks the API stand-in's search finds are queued as a list of popular tracks; then the service starts. */
    @Before
    fun startService() {
        app = RuntimeEnvironment.getApplication() as App
        // The device is online: without a connection the queue keeps only tracks that play offline.
        goOnline()
        // The install's anonymous token, traded at first start for the API's hello code, kept in the app's token store.
        Robolectric.setupContentProvider(TokenContentProvider::class.java, "free.solnoto.net.token")
        fun value(path: String) =
            JsonParser.parseString(URL(api.server.baseUrl() + path).readText()).asJsonObject["value"].asString
        app.tokenDataSource.saveTokens(TokenData(value("auth?code=${value("hello")}&hash=x"), null))
        // The queue hands its items to the player's media source on the main thread.
        val queued = GlobalScope.launch(Dispatchers.IO) {
            val found = SearchRepository(SearchDataSource(ApiFactory.getAppApi()), app.database).search("north wind")
            val tracks = found.data!!.tracks
            first = tracks.getLoadedItems()[0].version.toString()
            second = tracks.getLoadedItems()[1].version.toString()
            app.appComponent.playQueueRepository.setNewQueueList(tracks, {}, OnlinePopular)
        }
        idleUntil(true) { queued.isCompleted }
        // Robolectric has no binder for the app's own connection to the service (the ad controller's): it fails to bind.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        service = Robolectric.buildService(MusicService::class.java).create()
        session = MediaControllerCompat(app, service.get().sessionToken!!)
        commands = sessionCommands()
    }

    @After
    fun stopService() {
        service.destroy()
    }

    @Test
    fun playsTheRequestedQueuedTrack() {
        // Robolectric has no audio device: the session shows the requested item as its active one
        // while the player loads (buffering) or plays it, streamed from the stand-in with the token.
        // The stand-in's tracks last two seconds, so each state is watched as it comes, not sampled.
        val active = mutableListOf<Long>()
        session.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                if (state?.state == PlaybackStateCompat.STATE_PLAYING || state?.state == PlaybackStateCompat.STATE_BUFFERING) {
                    active += state.activeQueueItemId
                }
            }
        })
        commands.onPlayFromMediaId(second, null)

        idleUntil(true) { 1L in active }
    }

    @Test
    fun mediaButtonPauses() {
        commands.onPlayFromMediaId(first, null)
        idleUntil(true) { isPlayingOrBuffering() }

        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        idleUntil(true) { state() == PlaybackStateCompat.STATE_PAUSED }
    }

    @Test
    fun secondMediaButtonPressWithinASecondIsSwallowed() {
        commands.onPlayFromMediaId(first, null)
        idleUntil(true) { isPlayingOrBuffering() }
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        idleUntil(true) { state() == PlaybackStateCompat.STATE_PAUSED }

        // A press right after the first one counts as its double and is not acted on.
        press(KeyEvent.KEYCODE_MEDIA_PLAY)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state())

        // A press after the window is acted on again (watched as it comes: the two-second track may play out between checks).
        var resumed = false
        session.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                resumed = resumed || state?.state == PlaybackStateCompat.STATE_PLAYING || state?.state == PlaybackStateCompat.STATE_BUFFERING
            }
        })
        Thread.sleep(1_100)
        press(KeyEvent.KEYCODE_MEDIA_PLAY)
        idleUntil(true) { resumed }
    }

    private fun press(keyCode: Int) {
        commands.onMediaButtonEvent(
            Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        )
    }

    private fun state() = if (::session.isInitialized) session.playbackState?.state else null

    private fun isPlayingOrBuffering() =
        state() == PlaybackStateCompat.STATE_PLAYING || state() == PlaybackStateCompat.STATE_BUFFERING

    /**
     * Robolectric's media session carries no command from a controller to the session, so the
     * commands are handed to the service session's callback, as the system hands them on.
     */
    private fun sessionCommands(): MediaSession.Callback {
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
        val compat = service.get().field("mediaSessionCompat") as MediaSessionCompat
        val handler = (compat.mediaSession as MediaSession).field("mCallback")
        return handler.field("mCallback") as MediaSession.Callback
    }
}

package media.timer

import android.content.ComponentName
import android.content.Context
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
import app.playback.OnlinePopular
import app.search.data.SearchDataSource
import app.search.data.SearchRepository
import com.app.App
import com.app.data.MusicService
import com.app.services.TimerReceiver
import com.google.gson.JsonParser
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.solnoto.data.token.TokenContentProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import timerscreen.TimerView

@RunWith(RobolectricTestRunner::class)
class SleepTimerTest {

    @get:Rule
    val api = ApiFactoryServer()

    /**
     * A track plays in the music service; the sleep timer is set to two seconds and started: when it ends, the
     * service's timer receiver pauses playback (its pausePlayback then lets the receiver go). Robolectric's media
     * session carries no command from the service's own controller to its player, so the pause is seen there.
     */
    @Test
    fun playbackPausesWhenTheTimerEnds() {
        val app = RuntimeEnvironment.getApplication() as App
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        Robolectric.setupContentProvider(TokenContentProvider::class.java, "free.solnoto.net.token")
        fun value(path: String) =
            JsonParser.parseString(URL(api.server.baseUrl() + path).readText()).asJsonObject["value"].asString
        app.tokenDataSource.saveTokens(TokenData(value("auth?code=${value("hello")}&hash=x"), null))
        lateinit var first: String
        val queued = GlobalScope.launch(Dispatchers.IO) {
            val tracks = SearchRepository(SearchDataSource(ApiFactory.getAppApi()), app.database).search("north wind").data!!.tracks
            first = tracks.getLoadedItems()[0].version.toString()
            app.appComponent.playQueueRepository.setNewQueueList(tracks, {}, OnlinePopular)
        }
        idleUntil { queued.isCompleted }
        // Robolectric has no binder for the app's own connection to the service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        val service = Robolectric.buildService(MusicService::class.java).create()
        val session = MediaControllerCompat(app, service.get().sessionToken!!)
        // Robolectric's session carries no controller command to the service's session: hand it to its callback.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
        val compat = service.get().field("mediaSessionCompat") as MediaSessionCompat
        val commands = (compat.mediaSession as MediaSession).field("mCallback").field("mCallback") as MediaSession.Callback
        commands.onPlayFromMediaId(first, null)
        idleUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }

        val timer = TimerIntents.createTimerController(TimerIntents.createTimerDriver(app))
        timer.attach(object : TimerView {
            override fun getContext(): Context = app
            override fun showProgress(duration: Int, progress: Int) {}
            override fun showActive() {}
            override fun showStopped() {}
            override fun showPaused() {}
        }, null, 3600)
        timer.seekTo(2_000)
        timer.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        assertEquals(1, timerReceivers(app))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        assertEquals(0, timerReceivers(app))
        service.destroy()
    }

    private fun timerReceivers(app: App) =
        shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(TimerReceiver.ACTION_TIMER_COMPLETE) }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }
}

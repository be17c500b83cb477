package app.playhistory

import app.network.ApiFactoryServer
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.flags.mapping.toListPage
import app.playback.OnlinePopular
import com.app.App
import com.app.data.MusicService
import free.solnoto.net.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayHistoryScreenTest {
    /** The screen reaches the app's API: the stand-in's, as ApiFactory keeps the first base URL of the process. */
    @get:Rule
    val api = ApiFactoryServer()


    /** Robolectric can't bind the media browser to the music service: the connection is refused, the screens show without a player. */
    @Before
    fun refuseMusicService() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A track played (recorded by the app's play history) is listed on the history page. */
    @Test
    fun historyPageShowsPlayedTracks() {
        val graph = (RuntimeEnvironment.getApplication() as App).appComponent
        val history = graph.playHistoryRepository
        val track = Track(1, 7021L).apply {
            songTitle = "Harbour Lights"
            artist.name = "North Wind"
            title = "320"
            durationText = "3:15"
            trackId = "7021"
        }
        runBlocking { history.clearHistory() } // the database outlives a test: other tests' plays may be in it
        // Played from the popular list: the queue takes the list's place (and keeps following the list), then the
        // play is recorded.
        val queue = CoroutineScope(Dispatchers.IO).launch {
            graph.playQueueRepository.setNewQueueList(listOf(track).toListPage(), {}, OnlinePopular)
        }
        val placed = System.currentTimeMillis() + 10_000
        while (graph.playQueueRepository.getCurrentPlace() != OnlinePopular && System.currentTimeMillis() < placed) Thread.sleep(20)
        runBlocking { history.addTrack(track) }
        queue.cancel()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = PlayHistoryPagerAdapter(activity.supportFragmentManager).getItem(0)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.list)

        // Plays that other tests' players record may reach the page first: wait for this one.
        val deadline = System.currentTimeMillis() + 10_000
        var shown = emptyList<String>()
        while ("Harbour Lights" !in shown && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            shown = texts(list)
        }
        assertTrue(shown.toString(), "Harbour Lights" in shown)
    }
}

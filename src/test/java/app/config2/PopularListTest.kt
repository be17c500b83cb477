package app.config2

import android.content.ComponentName
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiFactoryServer
import app.playback.Analytics
import com.app.App
import com.app.data.MusicService
import com.app.goOnline
import com.app.idleUntil
import com.app.model.BaseViewHolder
import com.google.gson.JsonParser
import free.solnoto.net.R
import java.net.URL
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home list's popular tab, as the app's graph wires it: it loads the API's top tracks and
 * shows them, each row bound to its track; a tap on a row makes the list the play queue and hands
 * the tapped track, which a free user may play, to the player.
 */
@RunWith(RobolectricTestRunner::class)
class PopularListTest {

    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun popularTabShowsTheTopTracksAndATapQueuesAndPlaysTheTrack() {
        // Robolectric can't bind the media browser to the music service: the connection fails
        // instead, and the queue the service plays from is what the tap leaves to check.
        val app = RuntimeEnvironment.getApplication() as App
        // The device is online: offline, only downloaded tracks play.
        goOnline()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PopularFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val expected = JsonParser.parseString(URL(api.server.baseUrl() + "top?page=1").readText())
            .asJsonObject.getAsJsonArray("tracks").map { it.asJsonObject.get("id").asLong }
        idleUntil { (fragment.getTrackAdapter()?.getDataCount() ?: 0) >= expected.size }
        val shown = fragment.getTrackAdapter()!!.items.map { (it as Track).version }
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, shown.take(expected.size))

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { it is BaseViewHolder } as BaseViewHolder
        val rowTrack = fragment.getTrackAdapter()!!.items[row.bindingAdapterPosition] as Track
        assertEquals(rowTrack.songTitle, row.binding!!.titleText.text.toString())
        row.itemView.performClick()

        val queue = app.appComponent.playQueueRepository
        // The queue is the process's: wait until it holds the tapped list, not an earlier test's.
        idleUntil { queue.getCurrentQueueList() != null && queue.getQueueTracks().any { it.version == rowTrack.version } }
        assertEquals(shown, queue.getCurrentQueueList()!!.getLoadedItems().map { it.version })
        // The tap's play check lets a free user play the track (1; a rejection shows otherwise), and
        // the track is in the queue the service plays its media id from.
        assertEquals(1, app.appComponent.trackConstraints.checkPlace(rowTrack, Analytics.AnalyticsTracker.defaultPlace()))
        assertTrue(queue.getQueueTracks().any { it.version == rowTrack.version })
    }
}

package app.my_music.downloaded_tracks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cipher.TrackDatabase
import app.network.ApiFactoryServer
import app.ui.player.PlayerFragment
import com.app.App
import com.app.StartApp
import com.app.data.SessionTransportControls
import com.app.goOnline
import com.app.idleUntil
import com.app.model.BaseViewHolder
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/** My music's Downloads tab sorted "by popularity" follows the plays the music service counts. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionTransportControls::class])
class PopularOrderTest {

    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun aDownloadPlayedMoreComesFirstByPopularity() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        for (version in listOf(9301L, 9302L, 9303L)) {
            TrackDatabase.getInstance(app).saveTrack(Track(1, version).apply {
                songTitle = "Download $version"; artist.name = "Kraftwerk"; title = "320"; durationText = "3:15"; trackId = "5"
            })
        }
        val main = StartApp.launchedActivity(MainActivity.playlistSectionIntent(app, 0)) as MainActivity
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().first()
        fun shown() = fragment.getAdapter()?.items?.map { (it as Track).version }.orEmpty().filter { it in 9301L..9303L }
        // Sort, "By popularity": the list refreshes in that order.
        fun sortByPopularity() {
            fragment.requireView().findViewById<View>(R.id.button_sort).performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.filterByPopularity))
            idleUntil { !fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.list_refresh).isRefreshing }
        }
        idleUntil { shown().size == 3 }
        sortByPopularity()
        val (first, second, third) = shown()

        // With nothing playing, the first row is tapped, then the third, then the first again: each tap plays it in the
        // music service, and each start counts.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        for ((version, plays) in listOf(first to 1, third to 1, first to 2)) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<BaseViewHolder>()
                .first { it.binding!!.track!!.version == version }.itemView.performClick()
            idleUntil(true) { app.appComponent.playQueueRepository.getQueueTracks().any { it.version == version && it.playCount == plays } }
        }

        sortByPopularity()
        assertEquals(listOf(first, third, second), shown())
    }
}

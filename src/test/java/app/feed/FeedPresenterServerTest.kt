package app.feed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.feed.interactor.FeedElementCoroutineInteractor
import app.feed.model.FeedElementPaginationList
import app.feed.presentation.FeedElementPresenter
import app.feed.presentation.PlaylistTracksView
import app.feed.repository.FeedElementDataSource
import app.feed.repository.FeedTrackPaginationList
import app.flags.mapping.PlayQueueInteractor
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.track.PlayTrackHandler
import com.app.idleUntil
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pagination.ListPage

/** The news feed screen's presenter, wired as the app's module does, loads the feed from the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedPresenterServerTest {

    @get:Rule
    val api = ApiFactoryServer()

    private var online = true
    private var shown: FeedElementPaginationList? = null
    private val events = mutableListOf<String>()
    private val played = mutableListOf<Pair<Track, List<Track>>>()
    private var queue: List<Track> = emptyList()

    private val presenter by lazy { FeedElementPresenter(
        FeedElementCoroutineInteractor(RuntimeEnvironment.getApplication(), FeedElementDataSource(ApiFactory.cachedBaseApi)),
        { online },
        object : PlayQueueInteractor {
            override suspend fun clearPlayQueue(processResult: (isCleared: Boolean) -> Unit) {}
            override suspend fun changeCurrentQueueList(paginationList: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) {}
            override suspend fun setNewQueueList(paginationList: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) {
                queue = paginationList.getLoadedItems()
                processResult(true)
            }
        },
        object : PlayTrackHandler {
            override fun playTrack(track: Track, position: Int) { played += track to queue }
        }
    ) }

    private fun attach() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        presenter.attach(object : PlaylistTracksView {
            override val lifecycle: Lifecycle get() = activity.lifecycle
            override fun showProgress() {}
            override fun hideProgress() { events += "hideProgress" }
            override fun showError() { events += "error" }
            override fun hideError() {}
            override fun showRetryButton() { events += "retry" }
            override fun hideRetryButton() {}
            override fun showEmptyState() { events += "empty" }
            override fun hideEmptyState() { events += "offline" }
            override fun hideLoadMore() {}
            override fun showTracks(paginationList: FeedElementPaginationList) { shown = paginationList }
        })
    }

    @Test
    fun feedShowsTheServersFirstPageAndPlaysItsTracksAsTheQueue() {
        attach()
        idleUntil { shown != null }

        val items = shown!!.getLoadedItems()
        assertEquals(7, items.size)
        assertTrue(events.isEmpty())

        val firstTrack = FeedTrackPaginationList(shown!!).getLoadedItems().first()
        presenter.onTrackClicked(firstTrack, 0)
        idleUntil { played.isNotEmpty() }
        assertEquals(firstTrack, played.single().first)
        assertTrue(played.single().second.contains(firstTrack))
    }

    @Test
    fun aFailedLoadShowsTheEmptyStateOnlineAndNothingOffline() {
        api.server.stop()
        online = false
        attach()
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf("offline"), events)

        events.clear()
        online = true
        presenter.onRefresh()
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf("empty"), events)
        assertNull(shown)
    }
}

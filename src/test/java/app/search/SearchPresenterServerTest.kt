package app.search

import analytics.AnalyticsTracker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.cipher.StatusCheck
import app.cipher.TrackDatabase
import app.flags.mapping.PlayQueueInteractor
import app.logging3.AppLogger
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.retrofit.gson.GsonConverterFactory
import app.search.data.SearchDataSource
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import com.app.idleUntil
import musicset.data.ObreLioApi
import musicset.data.ObreLioDataSource2
import musicset.data.ObreLioRepository
import musicset.domain.MusicSetsUseCaseAdapter
import net.solnoto.core.model.Artist
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet
import obrelio.GetObreLioUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pagination.ListPage
import retrofit2.Retrofit

/** The search screen's presenter, wired as the app's search module does, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchPresenterServerTest {

    @get:Rule
    val api = ApiFactoryServer()

    private var online = true
    private val shown = ScreenState()

    private fun presenter(): SearchPresenter2 {
        val retrofit = Retrofit.Builder()
            .baseUrl(api.server.baseUrl())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
        val logger = AppLogger(object : AnalyticsTracker {
            override fun track(action: String, category: String, params: Map<String, String>) {}
            override fun log(event: String) {}
            override fun reportEvent(category: String, action: String) {}
            override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) {}
        })
        return SearchPresenter2(
            app.search.data.SearchRepository(
                SearchDataSource(ApiFactory.getAppApi()),
                TrackDatabase.getInstance(RuntimeEnvironment.getApplication())
            ),
            StatusCheck { online },
            object : PlayTrackHandler {
                override fun playTrack(track: Track, position: Int) {}
            },
            object : DownloadTrackClickHandler {
                override fun clickedOnDownloadTrack(track: Track, isTop: Boolean, trackPlace: app.playback.TrackPlace) {}
            },
            NoQueue,
            GetObreLioUseCase(
                MusicSetsUseCaseAdapter(ObreLioRepository(ObreLioDataSource2(retrofit.create(ObreLioApi::class.java), logger)))
            )
        )
    }

    private val presenter by lazy {
        presenter().also {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            it.attachView(shown.view(activity.lifecycle))
            idleUntil { shown.done }
        }
    }

    private fun searchAndWait(query: String) {
        presenter
        shown.done = false
        presenter.onQueryChanged(query)
        idleUntil { shown.done }
    }

    @Test
    fun searchShowsTheServersTracksAndArtist() {
        searchAndWait("north wind")

        assertEquals(
            setOf("Open Water", "Harbour Lights", "Storm Warning"),
            shown.tracks.map { it.songTitle }.toSet()
        )
        assertEquals("North Wind", shown.artist?.name)
        assertFalse(shown.loading)
        assertEquals(null, shown.problem)
    }

    @Test
    fun failedSearchShowsNoInternetWhenOfflineElseTheServerProblem() {
        api.server.stop()
        online = false
        searchAndWait("north wind")
        assertEquals("no internet", shown.problem)

        online = true
        searchAndWait("north wind")
        assertEquals("no server", shown.problem)
        assertTrue(shown.tracks.isEmpty())
    }

    /** The search doesn't touch the play queue. */
    private object NoQueue : PlayQueueInteractor {
        override suspend fun clearPlayQueue(processResult: (isCleared: Boolean) -> Unit) {}
        override suspend fun changeCurrentQueueList(list: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) {}
        override suspend fun setNewQueueList(list: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) {}
    }

    private class ScreenState {
        var tracks: List<Track> = emptyList()
        var artist: Artist? = null
        var problem: String? = null
        var loading = false
        var done = false

        fun view(lifecycle: Lifecycle) = object : SearchResultsView {
            override val lifecycle: Lifecycle get() = lifecycle
            override fun showTracks(tracks: List<Track>) { this@ScreenState.tracks = tracks }
            override fun showMoreTracks(tracks: List<Track>) {}
            override fun hideLoadMore() {}
            override fun showNextPage(nextPageNumber: Int) {}
            override fun showLoading() { loading = true }
            override fun hideLoading() { loading = false; done = true }
            override fun showArtistResult(artist: Artist?) { this@ScreenState.artist = artist }
            override fun showObreLio(obreLio: ListPage<MusicSet>?) {}
            override fun showSuggestions(suggests: List<String>) {}
            override fun showSearchHistory(historyValues: List<String>) {}
            override fun hideSearchResults() {}
            override fun hideStatusText() {}
            override fun showQueryNotFound(query: String) { problem = "not found" }
            override fun clearTracks() {}
            override fun resetConnectionProblem() { problem = null }
            override fun showConnectionProblem() { problem = "no server" }
            override fun hideConnectionProblem() { problem = "no internet" }
        }
    }
}

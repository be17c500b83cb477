package app.artist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.content.ListView
import app.data.source.ArtistTracksDataSource
import app.flags.mapping.PlayQueueInteractor
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.playback.TrackPlace
import app.search.data.SearchDataSource
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import artist.ArtistTracksPagingSource
import com.app.idleUntil
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pagination.ListPage

/** An artist's tracks from the API stand-in, as the artist screen's presenter pages through them. */
@RunWith(RobolectricTestRunner::class)
class ArtistTracksRepositoryTest {

    @get:Rule
    val api = ApiFactoryServer()

    private val repository by lazy { ArtistTracksRepository(ArtistTracksDataSource(ApiFactory.getAppApi())) }

    /** The artist screen's list: a resumed owner that records what it is told to show. */
    private class ArtistView : ListView {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        val shown = mutableListOf<Track>()
        var hasMore: Boolean? = null
        override fun showTracks(tracks: List<Track>) { shown += tracks }
        override fun showPage(page: Int) {}
        override fun setHasMoreItems(hasMoreItems: Boolean) { hasMore = hasMoreItems }
    }

    @Test
    fun artistScreenShowsTheArtistsTracks() {
        val artist = runBlocking { SearchDataSource(ApiFactory.getAppApi()).getSearchResponse(1, "north wind").data!!.artist!! }
        val presenter = ArtistTracksPagingSource(artist.id, repository, NoQueue, NoPlay, NoDownload)
        val view = ArtistView()

        presenter.attach(view)
        presenter.reload()
        idleUntil { view.hasMore != null }

        assertEquals(setOf("Open Water", "Harbour Lights", "Storm Warning"), view.shown.map { it.songTitle }.toSet())
        assertEquals(false, view.hasMore)
    }

    @Test
    fun anUnknownArtistGivesAnEmptyPageNotAnError() = runBlocking {
        val result = repository.loadArtistTracks(987654321L, 1)

        assertTrue(result.data!!.getLoadedItems().isEmpty())
        assertEquals(null, result.error)
    }

    private object NoQueue : PlayQueueInteractor {
        override suspend fun clearPlayQueue(processResult: (isCleared: Boolean) -> Unit) {}
        override suspend fun changeCurrentQueueList(paginationList: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) {}
        override suspend fun setNewQueueList(paginationList: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) {}
    }

    private object NoPlay : PlayTrackHandler {
        override fun playTrack(track: Track, position: Int) {}
    }

    private object NoDownload : DownloadTrackClickHandler {
        override fun clickedOnDownloadTrack(track: Track, isTop: Boolean, trackPlace: TrackPlace) {}
    }
}

package app.playhistory

import app.cipher.TrackDatabase
import app.flags.mapping.PlayQueueRepository
import app.playback.EdgeAnchor
import app.playback.OnlinePopular
import app.playback.TrackPlace
import dao.PlayHistoryDao
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pagination.ListPage

@RunWith(RobolectricTestRunner::class)
class PlayHistoryTest {

    /** The play queue, as far as history reads it: the place its tracks are played from. */
    private class Queue(private val place: TrackPlace) : PlayQueueRepository {
        override fun getCurrentPlace() = place
        override fun getQueueTracks(): List<Track> = emptyList()
        override suspend fun addTrack(track: Track) = Unit
        override suspend fun setNewQueueList(
            paginationList: ListPage<Track>, processResult: (Boolean) -> Unit, place: TrackPlace
        ) = Unit
        override suspend fun changeCurrentQueueList(paginationList: ListPage<Track>, processResult: (Boolean) -> Unit) = Unit
        override suspend fun clearPlayQueue(processResult: (Boolean) -> Unit) = Unit
        override fun getCurrentQueueList(): ListPage<Track>? = null
        override fun removeTrack(track: Track) = Unit
        override suspend fun playNextTrack() = Unit
        override suspend fun playPreviousTrack() = Unit
    }

    private fun track(version: Long, title: String) = Track(1, version).apply {
        songTitle = title
        artist.name = "Band"
        this.title = "320"
        durationText = "3:15"
        trackId = "5"
    }

    private fun history(place: TrackPlace): PlayHistoryRepository {
        val database = TrackDatabase.getInstance(RuntimeEnvironment.getApplication())
        return PlayHistoryRepositoryImpl(PlayHistoryDataSource(PlayHistoryDao(database), Queue(place)))
    }

    @Test
    fun playedTracksAreListedNewestFirstAndFoundBySearch() = runBlocking {
        val history = history(OnlinePopular)
        history.clearHistory() // the database outlives a test: other tests' plays may be in it
        history.addTrack(track(11L, "First song"))
        Thread.sleep(5)
        history.addTrack(track(12L, "Second song"))

        assertEquals(listOf(12L, 11L), history.loadTrackList().data!!.getLoadedItems().map { it.version })
        assertEquals(listOf(11L), history.loadTrackList("first").data!!.getLoadedItems().map { it.version })
        history.clearHistory()
        assertEquals(emptyList<Long>(), history.loadTrackList().data!!.getLoadedItems().map { it.version })
    }

    @Test
    fun tracksPlayedFromNoPlaceAreNotRecorded() = runBlocking {
        val history = history(EdgeAnchor.FOR_UNDEFINED)
        history.clearHistory()
        history.addTrack(track(13L, "Song"))

        assertEquals(emptyList<Long>(), history.loadTrackList().data!!.getLoadedItems().map { it.version })
    }
}

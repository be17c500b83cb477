package app.tracklist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.cipher.TrackDatabase
import app.flags.mapping.PlayQueueInteractor
import app.my_music.downloaded_tracks.DownloadedTracksDataSource2
import app.my_music.downloaded_tracks.DownloadedTracksRepositoryImpl
import app.playback.OfflineSortedByArtist
import app.playback.TrackPlace
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import com.app.idleUntil
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pagination.ListPage

@RunWith(RobolectricTestRunner::class)
class MyTracksListTest {

    /** The my-music list screen as far as its presenter talks to it. */
    private class Screen : PlaylistView {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        @Volatile var tracks: List<Track>? = null
        @Volatile var empty = false
        @Volatile var unavailable = false
        override fun onRefresh() = Unit
        override fun showSavedTracksEmpty() { empty = true }
        override fun hideProgress() = Unit
        override fun hideEmptyState() = Unit
        override fun showContentView() = Unit
        override fun showTracks(tracks: List<Track>) { this.tracks = tracks }
        override fun replaceTracks(tracks: List<Track>) { this.tracks = tracks }
        override fun removeTrack(track: Track) = Unit
        override fun showServiceUnavailable() { unavailable = true }
        override fun getPlaylistType(): TrackPlace = OfflineSortedByArtist
        override fun hideLoading() = Unit
    }

    private object NoQueue : PlayQueueInteractor {
        override suspend fun clearPlayQueue(processResult: (isCleared: Boolean) -> Unit) = Unit
        override suspend fun changeCurrentQueueList(paginationList: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) = Unit
        override suspend fun setNewQueueList(paginationList: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) = Unit
    }

    private val database = TrackDatabase.getInstance(RuntimeEnvironment.getApplication())

    private fun presenter() = TrackMapper(
        DownloadedTracksRepositoryImpl(DownloadedTracksDataSource2(database)),
        NoQueue,
        object : PlayTrackHandler { override fun playTrack(track: Track, position: Int) = Unit },
        object : DownloadTrackClickHandler { override fun clickedOnDownloadTrack(track: Track, isTop: Boolean, trackPlace: TrackPlace) = Unit })

    @Test
    fun myMusicSearchShowsTheDownloadedTracksByArtist() {
        for ((version, artist) in listOf(71L to "Yello", 72L to "Air")) {
            database.saveTrack(Track(1, version).apply {
                songTitle = "Topaz $version"; this.artist.name = artist; title = "320"; durationText = "3:15"; trackId = "5"
            })
        }
        val screen = Screen()
        val presenter = presenter()
        presenter.attachView(screen)

        presenter.loadSections(6, "topaz")

        idleUntil { screen.tracks != null || screen.unavailable }
        assertEquals(listOf(72L, 71L), screen.tracks!!.map { it.version })
    }

    @Test
    fun anEmptyLibraryShowsTheEmptyState() {
        val screen = Screen()
        val presenter = presenter()
        presenter.attachView(screen)

        // Page type 3 names no list, so nothing is found.
        presenter.loadSections(3, null)

        idleUntil { screen.empty || screen.unavailable }
        assertTrue(screen.empty)
    }
}

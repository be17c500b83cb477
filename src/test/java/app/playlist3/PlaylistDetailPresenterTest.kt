package app.playlist3

import android.content.ContentValues
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.bridge.CacheStore
import app.cache.tracks.PlaylistTracksRepositoryImpl
import app.cipher.TrackDatabase
import app.di.provider.AnalyticsLogger
import app.flags.mapping.PlaceProvider
import app.flags.mapping.PlayQueueInteractor
import app.playback.OnlinePopular
import app.playback.TrackPlace
import app.playlist.SqlPlaylistSource
import app.playlist.data.PlaylistRepository
import app.playlist.repository.PlaylistTrackRepository
import app.playlist.view.PlaylistView
import app.playlist4.SqlPlaylistRepository
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import app.data.source.PlaylistTable
import com.app.data.source.PlaylistProvider
import com.app.data.source.PlaylistUserInfo
import com.app.idleUntil
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import loader.PlaylistDetailLoaderProvider
import mr.t_2
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pagination.ListPage
import playlist.data.PlaylistDataSource2
import playlist.data.PlaylistTracksDataSource2

@RunWith(RobolectricTestRunner::class)
class PlaylistDetailPresenterTest {

    /** The detail screen as far as the presenter talks to it. */
    private class Screen(var info: PlaylistUserInfo) : PlaylistView {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        var shown: List<Track>? = null
        var closed = false
        var retryShown = false
        val messages = mutableListOf<Int>()
        override fun getState() = 0
        override fun setPlaylistUserInfo(playlistUserInfo: PlaylistUserInfo?) { playlistUserInfo?.let { info = it } }
        override fun getPlaylistUserInfo() = info
        override fun showSectionTitle(sectionTitle: String) = Unit
        override fun isLoading() = false
        override fun close() { closed = true }
        override fun showProgress() = Unit
        override fun hideProgress() = Unit
        override fun showMessageRes(stringId: Int) { messages += stringId }
        override fun showTracks(tracks: List<Track>) { shown = tracks }
        override fun hideTracks() = Unit
        override fun getTracks(): List<Track> = shown ?: emptyList()
        override fun searchQueries(): Observable<String> = Observable.never()
        override fun showRetry() { retryShown = true }
        override fun hideRetry() = Unit
        override fun showError() = Unit
        override fun showSearch() = Unit
        override fun hideSearch() = Unit
        override fun clearSearch() = Unit
        override fun hideKeyboard() = Unit
        override fun showSearchResult(searchResult: ArrayList<Track>) = Unit
        override fun showEmptyView() = Unit
    }

    private object NoQueue : PlayQueueInteractor {
        override suspend fun clearPlayQueue(processResult: (isCleared: Boolean) -> Unit) = Unit
        override suspend fun changeCurrentQueueList(paginationList: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) = Unit
        override suspend fun setNewQueueList(paginationList: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) = Unit
    }

    private object NoTracks : PlaylistTrackRepository {
        override fun containsTrack(track: Track, playlistId: Long): t_2<Boolean> = t_2.just(false)
        override fun containsTracks(tracks: List<Track>, playlistId: Long): t_2<ArrayMap<Track, Boolean>> = t_2.just(ArrayMap())
    }

    private val app = RuntimeEnvironment.getApplication()
    private var backups = 0

    private fun presenter(): PlaylistDetailPresenter {
        Robolectric.setupContentProvider(PlaylistProvider::class.java, "free.solnoto.net.playlist")
        val database = TrackDatabase.getInstance(app)
        val playlists = PlaylistRepository(
            SqlPlaylistRepository(app.contentResolver, database, AnalyticsLogger { }),
            SqlPlaylistSource(database, app.contentResolver), NoTracks)
        return PlaylistDetailPresenter(
            playlists,
            PlaylistDetailLoaderProvider(PlaylistTracksRepositoryImpl(PlaylistTracksDataSource2(database))),
            object : CacheStore { override fun onUserEvent() { backups++ } },
            app.resources,
            NoQueue,
            object : PlayTrackHandler { override fun playTrack(track: Track, position: Int) = Unit },
            object : DownloadTrackClickHandler { override fun clickedOnDownloadTrack(track: Track, isTop: Boolean, trackPlace: TrackPlace) = Unit },
            object : PlaceProvider { override fun invoke(): TrackPlace = OnlinePopular })
    }

    private fun playlistWithTrack(name: String, vararg versions: Long): Long = runBlocking {
        val database = TrackDatabase.getInstance(app)
        val id = PlaylistDataSource2(database).createPlaylist(name, false).data!!
        for (version in versions) {
            val track = Track(1, version).apply {
                songTitle = "Song $version"; artist.name = "Band"; title = "320"; durationText = "3:15"; trackId = "5"
            }
            database.saveTrack(track)
            app.contentResolver.insert(PlaylistTable.CONTENT_URI, ContentValues().apply {
                put("track_id", track.size)
                put("playlist_id", id)
            })
        }
        id
    }

    @Test
    fun openedPlaylistShowsItsTracks() {
        val id = playlistWithTrack("Road trip", 8484L)
        val screen = Screen(PlaylistUserInfo(id, false, "Road trip"))
        val presenter = presenter()

        presenter.attachView(screen, id)
        presenter.onPlaylistResumed()

        idleUntil { screen.shown != null }
        assertEquals(listOf(8484L), screen.shown!!.map { it.version })
    }

    @Test
    fun renamedPlaylistIsSavedAndBackedUp() {
        val id = playlistWithTrack("Road trip", 5252L)
        val screen = Screen(PlaylistUserInfo(id, false, "Road trip"))
        val presenter = presenter()
        presenter.attachView(screen, id)
        presenter.onPlaylistResumed()
        idleUntil { screen.shown != null }

        presenter.onSaveClicked()
        screen.info = PlaylistUserInfo(id, false, "Summer trip")
        presenter.onPlaylistUpdated()

        idleUntil { backups == 1 }
        val names = runBlocking { PlaylistDataSource2(TrackDatabase.getInstance(app)).getPlaylists().data!! }
        assertEquals("Summer trip", names.single { it.id == id }.name)
    }

    @Test
    fun removedPlaylistIsDeletedAndTheScreenCloses() {
        val id = playlistWithTrack("Old", 5353L)
        val screen = Screen(PlaylistUserInfo(id, false, "Old"))
        val presenter = presenter()
        presenter.attachView(screen, id)

        presenter.onPlaylistRemoved()

        assertTrue(screen.closed)
        assertEquals(1, backups)
        val lists = runBlocking { PlaylistDataSource2(TrackDatabase.getInstance(app)).getPlaylists().data!! }
        assertFalse(lists.any { it.id == id })
    }

    @Test
    fun trackTakenOutInTheEditorLeavesThePlaylist() {
        val id = playlistWithTrack("Mix", 5454L, 5455L)
        val screen = Screen(PlaylistUserInfo(id, false, "Mix"))
        val presenter = presenter()
        presenter.attachView(screen, id)
        presenter.onPlaylistResumed()
        idleUntil { screen.shown?.size == 2 }

        presenter.onSaveClicked()
        screen.shown = screen.shown!!.filter { it.version == 5455L }
        presenter.onPlaylistUpdated()

        idleUntil { backups == 1 }
        val tracks = runBlocking { PlaylistTracksDataSource2(TrackDatabase.getInstance(app)).getPlaylistTracks(id).data!! }
        assertEquals(listOf(5455L), tracks.map { it.version })
    }

    @Test
    fun savingWithoutANameOffersRetryAndKeepsTheOldName() {
        val id = playlistWithTrack("Keep", 5656L)
        val screen = Screen(PlaylistUserInfo(id, false, "Keep"))
        val presenter = presenter()
        presenter.attachView(screen, id)
        presenter.onPlaylistResumed()
        idleUntil { screen.shown != null }

        presenter.onSaveClicked()
        screen.info = PlaylistUserInfo(id, false, "")
        presenter.onPlaylistUpdated()

        idleUntil { screen.retryShown }
        assertEquals(listOf(free.solnoto.net.R.string.playlist_empty_message), screen.messages)
        assertEquals(0, backups)
        val names = runBlocking { PlaylistDataSource2(TrackDatabase.getInstance(app)).getPlaylists().data!! }
        assertEquals("Keep", names.single { it.id == id }.name)
    }
}

package createplaylist

import analytics2.LogcatEventLogger
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.cipher.TrackDatabase
import app.playlist.repository.PlaylistTrackRepository
import app.playlist2.PlaylistRepositoryImpl
import com.app.idleUntil
import kotlinx.coroutines.runBlocking
import mr.t_2
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playlist.data.PlaylistDataSource2

@RunWith(RobolectricTestRunner::class)
class CreatePlaylistTest {

    /** The dialog, as the presenter sees it: what it was told to show. */
    private class Dialog : CreatePlaylistView {
        val shown = mutableListOf<String>()
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun showCreateFailure() { shown += "failure" }
        override fun showCreateSuccess(name: String) { shown += "created $name" }
        override fun clearNameError() { shown += "clear error" }
        override fun notifyPlaylistCreated() { shown += "notified" }
        override fun close() { shown += "closed" }
        override fun showAddTrackFailure(trackName: String?, playlistName: String?) { shown += "add failure" }
        override fun showTrackAddedMessage(trackName: String?, playlistName: String?) { shown += "added" }
        override fun showNameError() { shown += "name error" }
    }

    /** No track is picked in these dialogs, so nothing is ever added. */
    private object NoTracks : PlaylistTrackRepository {
        override fun containsTrack(track: Track, playlistId: Long): t_2<Boolean> = throw AssertionError()
        override fun containsTracks(tracks: List<Track>, playlistId: Long): t_2<ArrayMap<Track, Boolean>> =
            throw AssertionError()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val playlists = PlaylistDataSource2(TrackDatabase.getInstance(app))
    private val presenter = CreatePlaylistPresenter(PlaylistRepositoryImpl(playlists, NoTracks), LogcatEventLogger(app))

    private fun playlistNames() = runBlocking { playlists.getPlaylists().data!!.map { it.name } }

    @Test
    fun typedNameBecomesANewPlaylist() {
        val dialog = Dialog()
        presenter.attachView(dialog)

        presenter.onCreatePlaylistClicked("  Road trip ", false)
        idleUntil { dialog.shown.lastOrNull() == "closed" }

        assertEquals(listOf("created Road trip", "notified", "closed"), dialog.shown)
        assertEquals(true, "Road trip" in playlistNames())
    }

    @Test
    fun blankNameIsRefused() {
        val dialog = Dialog()
        presenter.attachView(dialog)
        val before = playlistNames()

        presenter.onCreatePlaylistClicked("   ", false)
        idleUntil { dialog.shown.lastOrNull() == "name error" }

        assertEquals(listOf("name error"), dialog.shown)
        assertEquals(before, playlistNames())
    }
}

package app.playlist.ui

import android.content.ComponentName
import android.content.ContentValues
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cipher.TrackDatabase
import app.data.source.PlaylistTable
import app.network.ApiFactoryServer
import com.app.data.MusicService
import com.app.data.source.PlaylistProvider
import com.app.idleUntil
import com.app.playlist_detail.presentation.view.PlaylistDetailActivity
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playlist.data.PlaylistDataSource2

/**
 * The playlists tab of "My music" lists the user's playlists from the app's store; a tap opens the
 * playlist's screen, which shows its tracks.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistScreensTest {

    @get:Rule
    val server = ApiFactoryServer()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun playlistsTabListsTheUsersPlaylistAndOpensItsTracks() {
        val detail = openPlaylistScreen("Road trip 6161", track(6161L, "Song 6161"))
        idleUntil { rowWithText(detail.findViewById(R.id.list)!!, "Song 6161") != null }
        assertEquals("Road trip 6161", detail.title.toString())

        // An error shown before goes once the retry has loaded the tracks again.
        detail.showError()
        detail.findViewById<View>(R.id.button_retry)!!.performClick()
        idleUntil { detail.findViewById<View>(R.id.text_error)!!.visibility == View.GONE }
    }

    @Test
    fun editModeRenamesThePlaylistAndRemovesATrack() {
        val detail = openPlaylistScreen("Edit me 8181", track(8181L, "Song 8181"), track(8182L, "Song 8182"))
        val list = detail.findViewById<RecyclerView>(R.id.list)!!
        idleUntil { rowWithText(list, "Song 8181") != null }

        detail.findViewById<View>(R.id.button_edit)!!.performClick()
        detail.findViewById<EditText>(R.id.edit_name)!!.setText("Renamed 8181")
        rowWithText(list, "Song 8181")!!.findViewById<View>(R.id.trackRemoveFromPlaylistButton).performClick()
        detail.findViewById<View>(R.id.button_save)!!.performClick()

        idleUntil { rowWithText(list, "Song 8182") != null && rowWithText(list, "Song 8181") == null }
        val playlists = runBlocking { PlaylistDataSource2(TrackDatabase.getInstance(app)).getPlaylists().data!! }
        // The name changes; the download flag, left alone, stays as it was.
        assertEquals(listOf("Renamed 8181" to false), playlists.filter { it.name.endsWith("8181") }.map { it.name to it.isNeedToDownload })
    }

    private fun track(id: Long, title: String) = Track(1, id).apply {
        songTitle = title; artist.name = "Band"; this.title = "320"; durationText = "3:15"; trackId = id.toString()
    }

    /** Puts a playlist with the tracks in the app's store and opens its screen from the playlists tab. */
    private fun openPlaylistScreen(name: String, vararg tracks: Track): PlaylistDetailActivity {
        Robolectric.setupContentProvider(PlaylistProvider::class.java, "free.solnoto.net.playlist")
        val database = TrackDatabase.getInstance(app)
        val id = runBlocking { PlaylistDataSource2(database).createPlaylist(name, false).data!! }
        for (track in tracks) {
            database.saveTrack(track)
            app.contentResolver.insert(PlaylistTable.CONTENT_URI, ContentValues().apply {
                put("track_id", track.size)
                put("playlist_id", id)
            })
        }

        // Robolectric has no binder for the main screen's connection to the music service: it fails to bind.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.playlistSectionIntent(app, 1)).setup().get()
        var row: View? = null
        idleUntil {
            val tab = main.supportFragmentManager.fragments.filterIsInstance<PlaylistContentFragment>().firstOrNull()
            row = tab?.view?.findViewById<RecyclerView>(R.id.list)?.let { rowWithText(it, name) }
            row != null
        }
        row!!.performClick()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(PlaylistDetailActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(PlaylistDetailActivity::class.java, opened).setup().get()
    }

    private fun rowWithText(list: RecyclerView, text: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, text) }
    }

    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}

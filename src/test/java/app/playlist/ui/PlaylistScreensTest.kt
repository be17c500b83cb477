package app.playlist.ui

import android.content.ComponentName
import android.content.ContentValues
import android.view.View
import android.view.ViewGroup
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
        Robolectric.setupContentProvider(PlaylistProvider::class.java, "free.solnoto.net.playlist")
        val database = TrackDatabase.getInstance(app)
        val id = runBlocking { PlaylistDataSource2(database).createPlaylist("Road trip 6161", false).data!! }
        val track = Track(1, 6161L).apply {
            songTitle = "Song 6161"; artist.name = "Band"; title = "320"; durationText = "3:15"; trackId = "5"
        }
        database.saveTrack(track)
        app.contentResolver.insert(PlaylistTable.CONTENT_URI, ContentValues().apply {
            put("track_id", track.size)
            put("playlist_id", id)
        })

        // Robolectric has no binder for the main screen's connection to the music service: it fails to bind.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.playlistSectionIntent(app, 1)).setup().get()
        var row: View? = null
        idleUntil {
            val tab = main.supportFragmentManager.fragments.filterIsInstance<PlaylistContentFragment>().firstOrNull()
            row = tab?.view?.findViewById<RecyclerView>(R.id.list)?.let { rowWithText(it, "Road trip 6161") }
            row != null
        }
        row!!.performClick()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(PlaylistDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(PlaylistDetailActivity::class.java, opened).setup().get()
        idleUntil { rowWithText(detail.findViewById(R.id.list)!!, "Song 6161") != null }
        assertEquals("Road trip 6161", detail.title.toString())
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

package app.folder

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.logging3.StringUtils
import app.network.ApiFactoryServer
import app.tracks.TrackFolderAdapter
import com.app.App
import com.app.StartApp
import com.app.idleUntil
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * My music's Folders tab opens on the device's music folder: a music file there whose tags the media reader can't
 * read shows as a track named from the file, counted in the header, and a tap on its row queues it to play.
 */
@RunWith(RobolectricTestRunner::class)
class FoldersTabTest {

    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun musicFileShowsInTheFoldersTab() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO)
        val folder = File(StringUtils.getDefaultPath()).apply { mkdirs() }
        File(folder, "North_Wind_-_Harbour_Lights.mp3").writeBytes(ByteArray(1024 * 1024))

        val main = StartApp.launchedActivity(MainActivity.playlistSectionIntent(app, 2)) as MainActivity
        var list: RecyclerView? = null
        idleUntil {
            list = main.supportFragmentManager.fragments.filterIsInstance<FolderFragment>().firstOrNull()?.view?.findViewById(R.id.list)
            (list?.adapter?.itemCount ?: 0) > 1
        }
        val adapter = list!!.adapter as TrackFolderAdapter
        val track = adapter.items[1].track!!
        assertEquals("North Wind / Harbour Lights", "${track.artist.name} / ${track.songTitle}")
        assertEquals("${folder.path}\n1 ${app.getString(R.string.track)}, 1 Mb", main.findViewById<TextView>(R.id.header).text.toString())

        list!!.measure(0, 0)
        list!!.layout(0, 0, 1080, 1920)
        list!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val queue = app.appComponent.playQueueRepository
        idleUntil { queue.getQueueTracks().any { it === track } }
    }
}

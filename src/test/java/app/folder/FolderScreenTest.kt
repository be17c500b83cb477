package app.folder

import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_TITLE
import android.content.ComponentName
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cipher.AppPreferences
import app.tracks.TrackFolderAdapter
import com.app.data.MusicService
import com.app.idleUntil
import free.solnoto.net.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@RunWith(RobolectricTestRunner::class)
class FolderScreenTest {

    @Test
    fun folderScreenListsTheFolderAndOpensASubFolder() {
        val context = RuntimeEnvironment.getApplication()
        // The music service isn't what is tested here: its binding is refused.
        shadowOf(context).declareComponentUnbindable(ComponentName(context, MusicService::class.java))
        val folder = File(context.filesDir, "Music").apply { mkdirs() }
        val live = File(folder, "Live").apply { mkdirs() }
        for ((name, title) in listOf("b.mp3" to "Second song", "a.mp3" to "First song")) {
            val file = File(folder, name).apply { writeBytes(ByteArray(1024 * 1024)) }
            ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, METADATA_KEY_DURATION, "125000")
            ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, METADATA_KEY_TITLE, title)
        }
        File(folder, "notes.txt").writeText("not audio")
        AppPreferences.setCurrentFolderPath(context, folder.path)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FolderFragment())
            .commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        // The parent entry, the sub-folder, then the audio files by name; the text file is left out.
        val adapter = list.adapter as TrackFolderAdapter
        assertEquals(
            listOf("..", "Live", "First song", "Second song"),
            adapter.items.map { if (it.isParent) ".." else it.track?.songTitle ?: it.file!!.name }
        )
        assertEquals("${folder.path}\n2 ${context.getString(R.string.tracks)}, 2 Mb", activity.findViewById<TextView>(R.id.header).text.toString())

        // A tap on the sub-folder's row opens it and keeps it as the current folder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { adapter.items.size == 1 }
        assertEquals(listOf(true), adapter.items.map { it.isParent })
        assertEquals(live.canonicalPath, AppPreferences.getCurrentFolderPath(context))
    }
}

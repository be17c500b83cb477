package app.download

import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.TrackMenuBinding
import app.cipher.TrackDatabase
import app.network.ApiFactoryServer
import app.ui.player.PlayerFragment
import com.app.StartApp
import com.app.goOnline
import com.app.homeRow
import com.app.idleDownloadingUntil
import com.app.idleUntil
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import java.io.File
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A home row's menu, "Download": the download service, started as Android starts it, writes the track's file
 * (one extension) and the finished track shows in My music's Downloads tab.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadToMyMusicTest {

    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun downloadedTrackShowsInTheDownloadsTab() {
        val app = RuntimeEnvironment.getApplication()
        goOnline()
        val main = StartApp.launchedLauncher() as MainActivity
        // "Storm Warning" of the API stand-in, which a free user may download: the list scrolls to its row.
        val row = homeRow(main, 103L)
        val track = row.binding!!.track!!
        row.itemView.findViewById<View>(R.id.trackMenuButton).performClick()
        DataBindingUtil.getBinding<TrackMenuBinding>(shadowOf(app).latestPopupWindow.contentView)!!.downloadButton.performClick()

        idleDownloadingUntil { TrackDatabase.getInstance(app).isTrackReady(track) }
        val file = File(Uri.parse(track.coverUrl).path!!)
        assertEquals(file.name, 1, Regex("\\.mp3").findAll(file.name).count())

        val downloads = StartApp.launchedActivity(MainActivity.playlistSectionIntent(app, 0)) as MainActivity
        val shown = {
            downloads.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().firstOrNull()
                ?.getAdapter()?.items?.map { (it as Track).version }.orEmpty()
        }
        idleUntil { track.version in shown() }
    }
}

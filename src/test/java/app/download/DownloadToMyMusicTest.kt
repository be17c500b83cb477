package app.download

import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TrackMenuBinding
import app.cipher.TrackDatabase
import app.network.ApiFactoryServer
import app.ui.player.PlayerFragment
import com.app.StartApp
import com.app.download.DownloadService
import com.app.goOnline
import com.app.idleUntil
import com.app.model.BaseViewHolder
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import java.io.File
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        var row: BaseViewHolder? = null
        idleUntil {
            val list = main.findViewById<RecyclerView>(R.id.list) ?: return@idleUntil false
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<BaseViewHolder>().firstOrNull { it.binding!!.track!!.version == 103L }
            if (row == null) list.scrollBy(0, 400)
            row != null
        }
        val track = row!!.binding!!.track!!
        row!!.itemView.findViewById<View>(R.id.trackMenuButton).performClick()
        DataBindingUtil.getBinding<TrackMenuBinding>(shadowOf(app).latestPopupWindow.contentView)!!.downloadButton.performClick()

        // Android delivers the app's start requests to one service instance.
        val service = Robolectric.buildService(DownloadService::class.java).create()
        var startId = 0
        idleUntil {
            generateSequence { shadowOf(app).nextStartedService }
                .filter { it.component?.className == DownloadService::class.java.name }
                .forEach { service.withIntent(it).startCommand(0, ++startId) }
            TrackDatabase.getInstance(app).isTrackReady(track)
        }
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

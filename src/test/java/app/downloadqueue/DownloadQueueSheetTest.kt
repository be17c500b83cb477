package app.downloadqueue

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.cipher.TrackDatabase
import app.network.ApiFactoryServer
import com.app.StartApp
import com.app.download.DownloadService
import com.app.goOnline
import com.app.idleUntil
import com.app.model.BaseViewHolder
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My music's menu "Download queue" lists a track stored as queued, whose download has not run; once downloaded it leaves the list. */
@RunWith(RobolectricTestRunner::class)
class DownloadQueueSheetTest {

    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun queuedTrackIsListedUntilItIsReady() {
        val app = RuntimeEnvironment.getApplication()
        goOnline()
        val main = StartApp.launchedLauncher() as MainActivity
        // "Walking Bass" of the API stand-in, which a free user may download and no other test downloads: the home list scrolls to its row.
        var row: BaseViewHolder? = null
        idleUntil {
            val list = main.findViewById<RecyclerView>(R.id.list) ?: return@idleUntil false
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<BaseViewHolder>().firstOrNull { it.binding!!.track!!.version == 108L }
            if (row == null) list.scrollBy(0, 400)
            row != null
        }
        // Stored as queued, as a music set's download-all stores its tracks; its download is not run.
        val track = row!!.binding!!.track!!.apply { status = Track.DownloadStatus.QUEUED_FOR_DOWNLOAD }
        TrackDatabase.getInstance(app).upsertTrack(track)

        main.onDrawerItemSelected(1)
        shadowOf(main).clickMenuItem(R.id.download_queue)
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        val queue = { sheet()?.let { texts(it) }.orEmpty() }
        idleUntil { "Walking Bass" in queue() }

        // "Download all again": Android delivers the app's start requests to one service instance, which downloads it.
        sheet()!!.findViewById<Button>(R.id.downloadQueueTryAgainButton).performClick()
        val service = Robolectric.buildService(DownloadService::class.java).create()
        var startId = 0
        idleUntil {
            generateSequence { shadowOf(app).nextStartedService }
                .filter { it.component?.className == DownloadService::class.java.name }
                .forEach { service.withIntent(it).startCommand(0, ++startId) }
            queue().let { "Download queue" in it && "Walking Bass" !in it }
        }
        assertEquals(Track.DownloadStatus.READY, track.status)
    }

    private fun texts(view: View) = mutableListOf<String>().also { StartApp.collectTexts(view, it) }
}

package app.downloadqueue

import android.view.View
import android.widget.Button
import app.cipher.TrackDatabase
import app.network.ApiFactoryServer
import com.app.StartApp
import com.app.goOnline
import com.app.homeRow
import com.app.idleDownloadingUntil
import com.app.idleUntil
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
        // "Walking Bass" of the API stand-in, which a free user may download and no other test downloads, is stored as
        // queued, as a music set's download-all stores its tracks; its download is not run.
        val track = homeRow(main, 108L).binding!!.track!!.apply { status = Track.DownloadStatus.QUEUED_FOR_DOWNLOAD }
        TrackDatabase.getInstance(app).upsertTrack(track)

        main.onDrawerItemSelected(1)
        shadowOf(main).clickMenuItem(R.id.download_queue)
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        val queue = { sheet()?.let { texts(it) }.orEmpty() }
        idleUntil { "Walking Bass" in queue() }

        // "Download all again": the download service downloads it.
        sheet()!!.findViewById<Button>(R.id.downloadQueueTryAgainButton).performClick()
        idleDownloadingUntil { queue().let { "Download queue" in it && "Walking Bass" !in it } }
        assertEquals(Track.DownloadStatus.READY, track.status)
    }

    private fun texts(view: View) = mutableListOf<String>().also { StartApp.collectTexts(view, it) }
}

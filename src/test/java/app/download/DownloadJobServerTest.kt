package app.download

import android.net.Uri
import app.di.provider.DownloadAnalyticData
import app.download.di.AppProvidersModule
import app.download.model.DownloadData
import app.download.model.DownloadEvent
import app.network.ApiFactoryServer
import app.playback.TrackPlaceSerializer
import com.app.App
import com.app.download.DownloadService
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The download service's job as the graph injects it: the track's file comes from the API stand-in,
 * is written into the app's music folder through the service's file helper and stream opener, and
 * its completion is reported on the job's flow.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadJobServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun downloadJobWritesTheTrackFile() {
        val app = RuntimeEnvironment.getApplication() as App
        val service = Robolectric.buildService(DownloadService::class.java).get()
        app.appComponent.createDownloadServiceInjector(AppProvidersModule()).injectInto(service)
        val track = Track(1, 109)
        val data = DownloadData(track, DownloadAnalyticData(ActionTypeContext.USER, TrackPlaceSerializer.deserialize("")))

        val events = mutableListOf<DownloadEvent>()
        apiServer.offMain {
            runBlocking {
                val collector = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
                    service.downloadRepository.downloadFlow.collect { events.add(it) }
                }
                service.downloadRepository.runDownloadJob(data, service.fileCreateHelperProvider, service.streamOpenerProvider)
                collector.cancel()
            }
        }

        val last = events.last()
        assertTrue("$last ${(last as? DownloadEvent.Failed)?.error?.stackTraceToString()}", last is DownloadEvent.Completed)
        assertTrue(events.any { it is DownloadEvent.Progress })
        assertTrue(File(Uri.parse(track.coverUrl).path!!).length() > 1000)
    }
}

package app.download

import app.network.ApiFactoryServer
import app.network.ApiFactory
import com.app.App
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The download data source against the stand-in API server: the track's download info gives its file
 * URL, the file is fetched as-is and written to disk, and the same audio comes by track id with the
 * stored token.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteTrackDataSourceServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    /** The token provider refuses the main thread, as the download service calls the API from workers. */
    private fun <T> offMain(block: suspend () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(Callable { runBlocking { block() } }).get()
        } finally {
            executor.shutdown()
        }
    }

    @Test
    fun downloadsTrackFileByUrlAndById() {
        val app = RuntimeEnvironment.getApplication() as App
        val api = ApiFactory.cachedBaseApi
        val dataSource: TrackDataSource = RemoteTrackDataSource(api, "robolectric-install", app.tokenDataSource)

        val url = offMain { api.downloadTrack(109, "robolectric-install")!!.url }
        assertTrue(url.isNotEmpty())
        val file = File(app.cacheDir, "109.wav")
        offMain {
            val response = dataSource.getTrackByUrl(url)!!.execute()
            assertEquals(200, response.code())
            response.body()!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        val bytes = file.readBytes()
        assertEquals("RIFF", String(bytes, 0, 4))

        val byId = offMain { dataSource.getTrackById(109)!!.execute().body()!!.bytes() }
        assertArrayEquals(bytes, byId)
    }
}

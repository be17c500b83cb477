package app.data.source

import app.network.ApiFactory
import app.network.ApiFactoryServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The top list as the data source loads it: the app's ApiService asks the API stand-in for a page of
 * the "top" list and the answer comes back as the page's tracks with its number and page count.
 */
@RunWith(RobolectricTestRunner::class)
class MainMusicDataSourceServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun topListPageComesBackAsTracks() = runBlocking {
        val result = MainMusicDataSource(ApiFactory.getAppApi()).getTopOrFreshTracks("1", "top")

        assertNull(result.error)
        val page = result.data!!
        assertEquals(1, page.page)
        assertTrue(page.totalPages >= 1)
        assertTrue(page.tracks.isNotEmpty())
        assertTrue(page.tracks.all { it.songTitle.isNotEmpty() && it.artist.name.isNotEmpty() })
    }

    @Test
    fun failedRequestIsWrappedAsError() = runBlocking {
        apiServer.server.stop()
        val result = MainMusicDataSource(ApiFactory.getAppApi()).getTopOrFreshTracks("1", "top")

        assertNull(result.data)
        assertNotNull(result.error)
    }
}

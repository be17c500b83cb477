package app.search.data

import app.cipher.TrackDatabase
import app.network.ApiFactory
import app.network.ApiFactoryServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.HttpException

/**
 * A search as the search screen runs it: the repository (wired as AppDataModule does) asks the API
 * stand-in's `search` through the app's ApiService and builds the first page, the best artist and the
 * paginator from its answer.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun searchReturnsTheServersTracksAndArtist() = runBlocking {
        val repository = SearchRepository(
            SearchDataSource(ApiFactory.getAppApi()),
            TrackDatabase.getInstance(RuntimeEnvironment.getApplication())
        )

        val result = repository.search("north wind")

        val found = result.data!!
        assertEquals(
            setOf("Open Water", "Harbour Lights", "Storm Warning"),
            found.tracks.getLoadedItems().map { it.songTitle }.toSet()
        )
        assertTrue(found.tracks.getLoadedItems().all { it.artist.name == "North Wind" })
        assertEquals("North Wind", found.artist!!.name)
        assertEquals(listOf("North Wind"), found.artists.map { it.name })
        // One page of results: the paginator has nothing more to load.
        assertFalse(found.tracks.hasNextPage())
    }

    @Test
    fun pageZeroIsRefusedBeforeAnyRequest() = runBlocking {
        apiServer.server.stop()
        val result = SearchDataSource(ApiFactory.getAppApi()).getSearchResponse(0, "north wind")

        assertEquals(555, (result.error as HttpException).code)
    }
}

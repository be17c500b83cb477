package callator

import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.prefs.ExplicitConstraintSettings
import http.NetworkException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import time.TimeRepository

/** The daily playlist: asked of the API server once, then kept for the cache interval (hours). */
@RunWith(RobolectricTestRunner::class)
class DailyPlaylistServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    private var now = 10_000L
    private val clock = object : TimeRepository {
        override fun currentTime() = now
        override fun getTimeInSeconds() = now
    }
    private var online = true

    private fun dailyPlaylist(): ExplicitDorveLioProvider {
        val api = ApiFactory.getMainRetrofit().create(DorveLioApi::class.java)
        val server = DorveLioRepository(DorveLioDataSource(api, "device-${System.nanoTime()}"))
        val cached = CachedDorveLioRepository(server, clock, { online }, 3)
        return ExplicitDorveLioProvider(object : ExplicitConstraintSettings {
            override fun isExplicitAllowed() = true
        }, cached)
    }

    @Test
    fun dailyPlaylistComesOnceAndIsKeptForTheInterval() = runBlocking {
        val playlist = dailyPlaylist()

        val first = playlist.loadPage().data!!
        assertEquals(5, first.tracks.getLoadedItems().size)
        assertTrue(first.isFirst)

        // Within 3 hours the same page is served; the server would now answer "not the first today".
        now += 3 * 60 * 60
        assertTrue(playlist.loadPage().data!!.isFirst)

        now += 1
        val next = playlist.loadPage().data!!
        assertEquals(false, next.isFirst)
        assertEquals(first.tracks.getLoadedItems().map { it.version }, next.tracks.getLoadedItems().map { it.version })
    }

    @Test
    fun keptPlaylistIsWithheldOffline() = runBlocking {
        val playlist = dailyPlaylist()
        playlist.loadPage()

        online = false
        val result = playlist.loadPage()

        assertEquals(null, result.data)
        assertTrue(result.error is NetworkException)
    }
}

package app.data.track

import app.cipher.TrackDatabase
import app.network.ApiFactory
import app.network.ApiFactoryServer
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A stored track refreshed from the API stand-in: its artist, images and content tags are overwritten
 * in place and it is marked as refreshed (source 1); a track the server no longer knows comes back
 * marked with source 4 instead of an error.
 */
@RunWith(RobolectricTestRunner::class)
class SolnotoTrackDataSourceServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    private fun dataSource() = SolnotoTrackDataSource(
        ApiFactory.getAppApi(),
        { "global-id" },
        TrackDatabase.getInstance(RuntimeEnvironment.getApplication())
    )

    @Test
    fun trackIsRefreshedFromTheServer() = runBlocking {
        val track = Track(4, 103L)

        val result = dataSource().getUpdatedTrack(track)

        assertNull(result.error)
        assertSame(track, result.data)
        assertEquals(1, track.source)
        assertEquals(11L, track.artist.id)
        assertTrue(track.artist.image100.endsWith("100.png"))
        assertTrue(track.artist.imageTop.endsWith("917.png"))
        assertEquals(listOf("explicit"), track.labels)
    }

    @Test
    fun unknownTrackIsMarkedNotFound() = runBlocking {
        val track = Track(1, 999L)

        val result = dataSource().getUpdatedTrack(track)

        assertNull(result.error)
        assertSame(track, result.data)
        assertEquals(4, track.source)
    }
}

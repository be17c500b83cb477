package app.lyrics

import app.network.ApiFactoryServer
import com.app.App
import com.app.lyrics.LyricsContentProvider
import io.reactivex.Maybe
import lyrics.LyricsRepositoryImpl
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A track's lyrics come from the API stand-in through the lyrics repositories (wired as PlaylistModule
 * does); once the track names its lyric, cached through the lyrics provider, no server is needed.
 */
@RunWith(RobolectricTestRunner::class)
class LyricsRepositoryServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun trackLyricsFromServerThenFromCache() {
        Robolectric.setupContentProvider(LyricsContentProvider::class.java, "lyrics.provider.example")
        val app = RuntimeEnvironment.getApplication() as App
        val repository = LyricsRepositoryImpl(
            LyricsRepository(LyricsRemoteSource(app.analytics), RemoteLyricsStore(app.contentResolver), LocalLyricsStore(app)),
            RequestedIdSet()
        )
        val track = Track(3, 101)

        val lyrics = Maybe.wrap(repository.fetchLyrics(track)).blockingGet()!!
        assertEquals("Out on the open water\nthe wind is on our side", lyrics.single().text)
        assertTrue(repository.isStoredLocally(track))
        assertEquals(1010L, track.lyrics!!.single().id)

        // Now the track names its lyric: it is read back from the provider's cache, not the server.
        apiServer.server.stop()
        val cached = Maybe.wrap(repository.fetchLyrics(track)).blockingGet()!!
        assertEquals(lyrics.single().text, cached.single().text)
        assertEquals(1, cached.single().lyricType)
    }
}

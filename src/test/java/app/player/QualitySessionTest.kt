package app.player

import android.net.Uri
import app.network.ApiFactoryServer
import com.app.data.SearchedQueueService
import com.app.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vigo.sdk.p0_2

@RunWith(RobolectricTestRunner::class)
class QualitySessionTest {

    @get:Rule
    val api = ApiFactoryServer()

    /**
     * The music service plays a track found by the API stand-in: the video-quality SDK gets a session on the service's
     * player for the track's http stream, with the track's quality, and is told the address the stream comes from.
     */
    @Test
    fun playingATrackStartsAQualitySession() {
        val playing = SearchedQueueService(api)
        val track = playing.app.appComponent.playQueueRepository.getQueueTracks().first { it.version.toString() == playing.firstId }
        // Nothing in the app chooses a quality yet; a chosen one must reach the session.
        track.trackQuality = 3
        p0_2.latest = null

        playing.commands.onPlayFromMediaId(playing.firstId, null)
        // Paused at once: Robolectric's audio output can play the stand-in's two-second track out before the test looks,
        // and the next track's session would then be the latest.
        playing.commands.onPause()
        idleUntil(true) { p0_2.latest != null }
        val session = p0_2.latest!!
        val stream = session.player.currentMediaItem!!
        assertEquals(playing.firstId, stream.mediaId)
        assertEquals("http", stream.localConfiguration!!.uri.scheme)
        assertEquals(3, session.quality)
        assertTrue(session.active)
        idleUntil { session.host != null }
        assertEquals(Uri.parse("http://${stream.localConfiguration!!.uri.host}/"), session.host)
        playing.service.destroy()
    }
}

package share

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import analytics2.EventLogger
import app.analytics4.EventParams
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing a track opens the system chooser with a plain-text message; only the site's own tracks get a link. */
@RunWith(RobolectricTestRunner::class)
class ShareHelperTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val helper = ShareHelper(object : EventLogger {
        override fun logEvent(event: String) { events += event }
        override fun logEventWithParameters(event: String, parameters: EventParams) { events += event }
    })

    private fun sharedText(track: Track): String {
        helper.shareTrack(track, activity)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun trackShareCarriesTheTrackLinkAndTheSitePage() {
        val text = sharedText(Track(1, 101L))

        assertTrue(text.contains("https://musicapp.example/artist/"))
        assertTrue(text.endsWith("https://musicapp.example/apps"))
        assertEquals(listOf("share_track"), events)
    }

    @Test
    fun tracksOfOtherSourcesAreSharedWithoutALink() {
        val text = sharedText(Track(2, 101L))

        assertFalse(text.contains("/track/"))
        assertTrue(text.endsWith("https://musicapp.example/apps"))
    }
}

package net.solnoto.core.common_ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web view screen opens a page's address or a piece of HTML, and its cross closes it. */
@RunWith(RobolectricTestRunner::class)
class ZWebViewActivityTest {

    private fun open(content: String): ZWebViewActivity {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ZWebViewActivity.start(caller, content)
        val intent: Intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(ZWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun pageAddressIsLoadedAndTheCrossCloses() {
        val activity = open("https://example.com/terms")

        assertEquals("https://example.com/terms", shadowOf(activity.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
        activity.findViewById<View>(R.id.web_view_close)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun htmlIsShownAsData() {
        val activity = open("<p>Ad</p>")

        val loaded = shadowOf(activity.findViewById<WebView>(R.id.web_view)!!).lastLoadDataWithBaseURL
        assertEquals("<p>Ad</p>", loaded.data)
        assertEquals("text/html", loaded.mimeType)
    }
}

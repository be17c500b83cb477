package app.logging3

import analytics.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLoggerTest {

    private class Recorded(val action: String, val category: String, val params: Map<String, String>)

    private val tracked = mutableListOf<Recorded>()

    private val tracker = object : AnalyticsTracker {
        override fun track(action: String, category: String, params: Map<String, String>) {
            tracked += Recorded(action, category, params)
        }
        override fun log(event: String) {}
        override fun reportEvent(category: String, action: String) {}
        override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) {}
    }

    /** A caught failure reaches analytics as an error, framed with its message and stack. */
    @Test
    fun caughtFailureIsTrackedAsError() {
        AppLogger(tracker).error("MusicScanWorker", "scan failed", IllegalStateException("no storage"))

        val event = tracked.single()
        assertEquals("Error", event.action)
        assertEquals("CatchException", event.category)
        val text = event.params.getValue("param")
        assertTrue(text.contains("====== EXCEPTION ======\nscan failed\nno storage\n"))
        assertTrue(text.contains("AppLoggerTest"))
        assertTrue(text.endsWith("==== END EXCEPTION ====\n"))
    }

    /** Debug lines are tracked under their tag; info lines stay out of analytics. */
    @Test
    fun debugLinesAreTrackedUnderTheirTag() {
        val logger = AppLogger(tracker)
        logger.info("Advertising", "no interstitial left")
        logger.log("Advertising", "appodeal banner cache")

        val event = tracked.single()
        assertEquals("DebugAction", event.action)
        assertEquals("Advertising", event.category)
        assertEquals("appodeal banner cache", event.params["param"])
    }
}

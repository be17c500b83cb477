package analytics2

import analytics.AnalyticsTracker
import org.robolectric.RuntimeEnvironment
import app.analytics4.EventParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Analytics: events go through the app's logger chain; only search actions reach the tracker. */
@RunWith(RobolectricTestRunner::class)
class SearchEventLoggingTest {

    @Test
    fun searchEventReachesTrackerOthersOnlyLogcat() {
        val reported = mutableListOf<String>()
        val tracker = object : AnalyticsTracker {
            override fun track(action: String, category: String, params: Map<String, String>) = Unit
            override fun log(event: String) = Unit
            override fun reportEvent(category: String, action: String) { reported.add("$category/$action") }
            override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) {
                reported.add("$category/$action$params")
            }
        }
        val chain: EventLogger = CompositeEventLogger(
            LogcatEventLogger(RuntimeEnvironment.getApplication()),
            SearchActionLogger(tracker),
        )

        chain.logEvent("play")
        chain.logEvent("search")
        chain.logEventWithParameters("search", EventParams().putParam("query", "rock"))

        assertEquals(listOf("UserAction/search", "UserAction/search{query=rock}"), reported)
    }
}

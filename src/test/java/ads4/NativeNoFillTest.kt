package ads4

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import ads.appodeal.AppodealConfig
import ads2.AdCallbacks
import app.adview.AdViewProvider
import app.logging3.AppLogger
import melrano.AdSettingsPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Native ads: with no ad network reachable, a native request ends with no ads shown. */
@RunWith(RobolectricTestRunner::class)
class NativeNoFillTest {

    private val logger = AppLogger(object : AnalyticsTracker {
        override fun track(action: String, category: String, params: Map<String, String>) = Unit
        override fun log(event: String) = Unit
        override fun reportEvent(category: String, action: String) = Unit
        override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) = Unit
    })

    @Test
    fun unfilledNativeRequestShowsNoAds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val settings = AdSettingsPreferences(activity.getSharedPreferences("ads", Context.MODE_PRIVATE))
        settings.setLimit(2)
        val source = AppodealNativeSource(AppodealConfig.Builder("app-key").build(), settings, logger)
        val events = mutableListOf<String>()
        source.load(object : AdCallbacks {
            override fun onAdsLoaded(adList: List<AdViewProvider>) { events.add("loaded ${adList.size}") }
            override fun onAdsShown() { events.add("shown") }
            override fun onNativeFailedToLoad() { events.add("failed") }
        })

        source.showIfNeeded(activity)
        source.showIfNeeded(activity)

        assertEquals(listOf("failed", "failed"), events)
    }
}

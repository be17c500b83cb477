package app.ads.banner

import analytics.AnalyticsTracker
import android.app.Activity
import ads.AdListener
import ads.appodeal.AppodealConfig
import ads4.AppodealBannerSource
import app.ads2.BaseAdController
import app.ads3.PrioritizedProviders
import app.banner2.BannerHolder
import app.logging3.AppLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.EventTypeResolver

/** Banners: with no ad network reachable, a banner request ends without a banner. */
@RunWith(RobolectricTestRunner::class)
class BannerNoFillTest {

    private val logger = AppLogger(object : AnalyticsTracker {
        override fun track(action: String, category: String, params: Map<String, String>) = Unit
        override fun log(event: String) = Unit
        override fun reportEvent(category: String, action: String) = Unit
        override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) = Unit
    })

    /**
     * The app's banner controller asks the Appodeal source picked by priority; the network fills
     * nothing, so each request reports a failure and no banner is ready.
     */
    @Test
    fun unfilledBannerRequestEndsWithoutBanner() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val source = AppodealBannerSource(AppodealConfig.Builder("app-key").build(), logger)
        val providers = PrioritizedProviders(
            hashMapOf<String, BaseAdController>("appodeal" to source),
            object : EventTypeResolver {
                override fun resolveEventType(type: String) = if (type == "BANNER_PRIORITY") "appodeal" else ""
            },
            "BANNER_PRIORITY",
            logger,
        )
        val controller = BannerAdController(providers, logger)
        val results = mutableListOf<String>()
        val listener = object : AdListener<BannerHolder> {
            override fun onAdLoaded(advertisement: BannerHolder) { results.add("loaded") }
            override fun onAdFailed() { results.add("failed") }
        }

        controller.loadBanner(activity, listener)
        controller.loadBanner(activity, listener)

        assertEquals(listOf("failed", "failed"), results)
        assertFalse(controller.isReady())
    }
}

package ads.interstitial

import analytics.AnalyticsTracker
import android.app.Activity
import ads.appodeal.AppodealConfig
import ads4.AppodealInterstitialSource
import app.ads3.PrioritizedProviders
import app.advertising.interstitial.PrioritizedInterstitialLoader
import app.logging3.AppLogger
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import permission.PermissionChecker
import settings.EventTypeResolver

/** Interstitials: with no ad network reachable, a request ends without an ad and showing is skipped. */
@RunWith(RobolectricTestRunner::class)
class InterstitialNoFillTest {

    private val logger = AppLogger(object : AnalyticsTracker {
        override fun track(action: String, category: String, params: Map<String, String>) = Unit
        override fun log(event: String) = Unit
        override fun reportEvent(category: String, action: String) = Unit
        override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) = Unit
    })

    /**
     * The app's cached loader requests through the prioritized providers from the Appodeal source;
     * the ad network fills nothing, so the loader keeps no interstitial and is ready to request again.
     */
    @Test
    fun unfilledRequestLeavesNoInterstitial() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val source = AppodealInterstitialSource(AppodealConfig.Builder("app-key").build(), logger)
        val providers = PrioritizedProviders(
            hashMapOf<String, PermissionChecker>("appodeal" to source),
            object : EventTypeResolver {
                override fun resolveEventType(type: String) = if (type == "INTERSTITIAL_PRIORITY") "appodeal" else ""
            },
            "INTERSTITIAL_PRIORITY",
            logger,
        )
        val loader: InterstitialLoader = CachedInterstitialLoader(PrioritizedInterstitialLoader(providers, logger), logger)

        loader.load(activity)
        assertNull(loader.getInterstitial())

        loader.load(activity)
        assertNull(loader.getInterstitial())
    }
}

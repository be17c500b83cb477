package bannerdata

import analytics.AnalyticsTracker
import android.app.Activity
import android.view.View
import ads.AdListener
import app.ads2.BaseAdController
import app.ads3.AdTrackingUrls.AdNetwork
import app.ads3.PrioritizedProviders
import app.banner2.BannerHolder
import app.logging3.AppLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.EventTypeResolver

/** Banners: the sources are asked in their priority order until one fills. */
@RunWith(RobolectricTestRunner::class)
class BannerRepositoryTest {

    private val logger = AppLogger(object : AnalyticsTracker {
        override fun track(action: String, category: String, params: Map<String, String>) = Unit
        override fun log(event: String) = Unit
        override fun reportEvent(category: String, action: String) = Unit
        override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) = Unit
    })
    private val asked = mutableListOf<String>()

    private inner class Source(private val name: String, private val banner: BannerHolder?) : BaseAdController() {
        override fun showAd(activity: Activity, listener: AdListener<BannerHolder>) {
            asked += name
            if (banner == null) listener.onAdFailed() else listener.onAdLoaded(banner)
        }

        override fun destroy() = Unit
    }

    private fun repository(vararg sources: Pair<String, BaseAdController>) = BannerRepositoryImpl(
        PrioritizedProviders(hashMapOf(*sources), object : EventTypeResolver {
            override fun resolveEventType(type: String) = if (type == "BANNER_PRIORITY") "appodeal,yandex,huawei" else ""
        }, "BANNER_PRIORITY", logger),
        logger
    )

    @Test
    fun theFirstSourceThatFillsGivesTheBanner() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = BannerHolder(View(activity), AdNetwork.values().first())
        val repository = repository(
            "huawei" to Source("huawei", BannerHolder(View(activity), AdNetwork.values().first())),
            "yandex" to Source("yandex", banner),
            "appodeal" to Source("appodeal", null)
        )

        assertEquals(listOf(banner), repository.loadBanner(activity).toList().blockingGet())
        assertEquals(listOf("appodeal", "yandex"), asked)
    }

    @Test
    fun noSourceFillingEndsTheRequestEmpty() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val repository = repository("appodeal" to Source("appodeal", null), "yandex" to Source("yandex", null))

        assertEquals(emptyList<BannerHolder>(), repository.loadBanner(activity).toList().blockingGet())
        assertSame(2, asked.size)
    }
}

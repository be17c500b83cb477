package ads.presenter

import analytics.AnalyticsTracker
import ads.appodeal.AppodealConfig
import ads.audio.AudioAdController
import ads.interstitial.CachedInterstitialLoader
import ads.interstitial.InterstitialPresenter
import ads.provider.FenveliaAdsProvider
import ads.repository.AudioAdRepository
import ads4.AppodealInterstitialSource
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.ads3.PrioritizedProviders
import app.advertising.interstitial.PrioritizedInterstitialLoader
import app.interactors.SdkVersionProvider
import app.logging3.AppLogger
import com.app.App
import com.pelrorio.fenvelia.FenveliaRequest
import melrano.AdSettingsPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import permission.PermissionChecker
import settings.EventTypeResolver
import utils.Logger

/**
 * The ad controller the music service asks before a playback action: no ad network fills
 * anything, so every path ends in the action itself.
 */
@RunWith(RobolectricTestRunner::class)
class CommonAdPresenterTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val graph = app.appComponent
    private val settings = AdSettingsPreferences(app.getSharedPreferences("ad_settings", Context.MODE_PRIVATE))
    private val logger = AppLogger(object : AnalyticsTracker {
        override fun track(action: String, category: String, params: Map<String, String>) = Unit
        override fun log(event: String) = Unit
        override fun reportEvent(category: String, action: String) = Unit
        override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) = Unit
    })
    private val heard = mutableListOf<String>()

    private fun controller(): CommonAdPresenter {
        val interstitials = PrioritizedProviders(
            hashMapOf<String, PermissionChecker>(
                "appodeal" to AppodealInterstitialSource(AppodealConfig.Builder("app-key").build(), logger)
            ),
            object : EventTypeResolver {
                override fun resolveEventType(type: String) = if (type == "INTERSTITIAL_PRIORITY") "appodeal" else ""
            },
            "INTERSTITIAL_PRIORITY",
            logger,
        )
        return CommonAdPresenter(
            AudioAdController(
                AudioAdRepository(FenveliaAdsProvider(app, FenveliaRequest.Builder().B(1).D("audio"))),
                settings
            ),
            InterstitialPresenter(
                CachedInterstitialLoader(PrioritizedInterstitialLoader(interstitials, logger), logger),
                settings,
                logger
            ),
            graph.musicServiceConnection,
            settings,
            graph.purchaseManager,
            graph.taskMonitorStorage,
            app,
            app.applicationScope,
            SdkVersionProvider(app),
            Logger
        ).apply {
            setOnAdShownCallback { heard += "ad started" }
            setOnAdCompleteCallback { heard += "ad finished" }
        }
    }

    /**
     * With a screen open the app's controller goes for an interstitial, which the graph builds through the ads
     * feature's modules (Appodeal's and the house source); none is filled, so the action runs.
     */
    @Test
    fun foregroundActionRunsWhenNoInterstitialFills() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val controller = graph.adsController

        controller.prepareAd()
        controller.showAdIfNeeded { heard += "action" }

        assertEquals(listOf("action"), heard)
        assertFalse(controller.isAdPlaying())
    }

    /** In the background, with audio ads on and none played yet, an audio ad is asked for; none comes. */
    @Test
    fun backgroundActionRunsAfterAnUnfilledAudioAd() {
        settings.setEnabled(true)
        val controller = controller()

        controller.showAdIfNeeded { heard += "action" }

        assertEquals(listOf("ad finished", "action"), heard)
    }

    /** While the pause between audio ads runs, no audio ad is asked for: the action runs at once. */
    @Test
    fun audioAdWaitsForItsInterval() {
        settings.setEnabled(true)
        settings.setLastTime(System.currentTimeMillis())
        val controller = controller()

        controller.showAdIfNeeded { heard += "action" }

        assertEquals(listOf("action"), heard)
    }
}

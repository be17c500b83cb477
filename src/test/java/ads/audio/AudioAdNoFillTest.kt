package ads.audio

import ads.presenter.AudioAdPresenter
import ads.provider.FenveliaAdsProvider
import ads.repository.AudioAdRepository
import android.content.Context
import android.content.pm.ActivityInfo
import org.robolectric.RuntimeEnvironment
import audioads.AdsProvider
import com.pelrorio.fenvelia.FenveliaRequest
import events.FenveliaEvent
import ads.rewarded2.RewardedVideoDialog
import injection.AdsFeatureInjector
import injection.AppComponentHolder
import melrano.AdSettingsPreferences
import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Audio ads: the ad server fills nothing, so playback goes on at once and no ad screen stays open;
 * an ad the SDK starts pins the ad screen's rotation while it is shown.
 */
@RunWith(RobolectricTestRunner::class)
class AudioAdNoFillTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val settings = AdSettingsPreferences(context.getSharedPreferences("ads", Context.MODE_PRIVATE))
    private lateinit var source: FenveliaAdsProvider
    private lateinit var controller: AudioAdController

    @Before
    fun setUp() {
        source = FenveliaAdsProvider(context, FenveliaRequest.Builder().B(1).D("audio"))
        controller = AudioAdController(AudioAdRepository(source), settings)
    }

    /**
     * The controller has the source load an ad; none comes, so a request for an ad goes straight
     * to onFinished, without onAdReady, and records no ad as shown.
     */
    @Test
    fun unfilledAudioAdLetsPlaybackGoOn() {
        controller.reset()
        assertTrue(source.isUnavailable)

        val heard = mutableListOf<String>()
        controller.requestAudioAd(object : AudioAdGateway.AudioAdListener {
            override fun onAdReady(audioAdSource: AdsProvider) {
                heard += "ready"
            }

            override fun onFinished() {
                heard += "finished"
            }
        })

        assertEquals(listOf("finished"), heard)
        assertFalse(controller.isPlaying2())
        assertEquals(0L, settings.lastAdShownTime())
    }

    /** Playing with no ad ready fails at once: the listener hears the error, not the end of an ad. */
    @Test
    fun playingWithoutAReadyAdReportsAnError() {
        val heard = mutableListOf<String>()
        source.playAd(object : AdsProvider.AudioAdListener {
            override fun onFinished() {
                heard += "finished"
            }

            override fun onAdError() {
                heard += "error"
            }
        })

        assertEquals(listOf("error"), heard)
        assertFalse(source.isPlaying())
    }

    /** The ad screen gets its presenter over this test's controller, as the feature's injector hands it. */
    private fun injectAdScreenPresenter() {
        AppComponentHolder.setComponent(object : AdsFeatureInjector {
            override fun inject(activity: FenveliaDialogActivity) {
                activity.fenveliaDialogPresenter = AudioAdPresenter(controller)
            }

            override fun inject(dialog: RewardedVideoDialog) = Unit
        })
    }

    /** The audio ad screen closes itself when it opens while no ad is playing. */
    @Test
    fun adScreenClosesWhenNoAdPlays() {
        injectAdScreenPresenter()

        val activity = Robolectric.buildActivity(FenveliaDialogActivity::class.java).setup().get()

        assertTrue(activity.isFinishing)
    }

    /** The audio ad screen pins rotation while an ad plays and lets it go when it stops. */
    @Test
    fun adScreenUnpinsRotationWhenItStopsDuringTheAd() {
        injectAdScreenPresenter()
        source.onFenveliaEvent(FenveliaEvent(FenveliaEvent.FenveliaEventType.STARTED))

        val screen = Robolectric.buildActivity(FenveliaDialogActivity::class.java).setup()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.get().requestedOrientation)
        screen.pause().stop()

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, screen.get().requestedOrientation)
    }
}

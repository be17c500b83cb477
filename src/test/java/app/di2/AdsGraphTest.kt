package app.di2

import android.content.ComponentName
import android.os.Looper
import androidx.preference.PreferenceManager
import app.network.ApiFactoryServer
import com.app.App
import com.app.data.MusicService
import melrano.AdSettingsPreferences
import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The started App's ads wiring: the graph's ad controller in the music service, and the ads screens' injector. */
@RunWith(RobolectricTestRunner::class)
class AdsGraphTest {

    @get:Rule
    val api = ApiFactoryServer()

    private val app = RuntimeEnvironment.getApplication() as App

    /** With audio ads on, a skip in the background first asks for an audio ad; none fills, so the skip goes on. */
    @Test
    fun skipGoesOnAfterAnUnfilledAudioAd() {
        AdSettingsPreferences(PreferenceManager.getDefaultSharedPreferences(app)).setEnabled(true)
        // Robolectric has no binder for the app's own connection to the service (the ad controller's): it fails to bind.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        var skipped = false

        MusicService.SkipAdCallbacks(service).skipAd { skipped = true }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(skipped)
    }

    /** The audio ad screen gets its presenter from the injector the app set at start; with no ad playing it closes. */
    @Test
    fun audioAdScreenClosesWhenNoAdPlays() {
        // The ads component takes the app's dependencies, the music service connection among them, which can't bind here.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        val activity = Robolectric.buildActivity(FenveliaDialogActivity::class.java).setup().get()

        assertTrue(activity.isFinishing)
    }
}

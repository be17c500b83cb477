package ads.rewarded2

import ads.appodeal.AppodealConfig
import ads.rewarded.RewardedInteractorImpl
import ads4.AppodealRewardedAd
import androidx.appcompat.app.AppCompatActivity
import app.rewarded.RewardedAdPresenter
import app.rewarded.RewardedVideoSource
import injection.AdsFeatureInjector
import injection.AppComponentHolder
import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Rewarded video screen: no ad network fills the video, so the dialog closes and offers a retry. */
@RunWith(RobolectricTestRunner::class)
class RewardedVideoDialogTest {

    @Test
    fun unfilledVideoShowsTheErrorDialog() {
        AppComponentHolder.setComponent(object : AdsFeatureInjector {
            override fun inject(activity: FenveliaDialogActivity) = Unit

            override fun inject(dialog: RewardedVideoDialog) {
                dialog.presenter = RewardedVideoDialogPresenter(
                    RewardedInteractorImpl(
                        RewardedAdPresenter(RewardedVideoSource(AppodealRewardedAd(AppodealConfig.Builder("app-key").build())))
                    )
                )
            }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        RewardedVideoDialog.create().showDialog(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val fragments = activity.supportFragmentManager
        assertNull(fragments.findFragmentByTag("rewarded_video_dialog"))
        assertNotNull(fragments.findFragmentByTag("rewarded_video_error_dialog"))
    }
}

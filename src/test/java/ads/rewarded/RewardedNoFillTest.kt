package ads.rewarded

import ads.appodeal.AppodealConfig
import ads4.AppodealRewardedAd
import androidx.appcompat.app.AppCompatActivity
import app.rewarded.RewardedAdPresenter
import app.rewarded.RewardedVideoSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Rewarded video: with no ad network reachable, asking for a rewarded video ends in the error state, never in a reward. */
@RunWith(RobolectricTestRunner::class)
class RewardedNoFillTest {

    @Test
    fun unfilledRewardedVideoEndsInError() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val interactor = RewardedInteractorImpl(
            RewardedAdPresenter(RewardedVideoSource(AppodealRewardedAd(AppodealConfig.Builder("app-key").build())))
        )

        runBlocking { interactor.startRewarded(activity) }

        assertEquals(RewardedState.ERROR, interactor.state.value)
    }
}

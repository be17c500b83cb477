/*
 * Builds the ad presenter and the rewarded video chain. The rewarded side is a straight wrap: a
 * RewardedVideoAd goes into RewardedVideoSource, which goes into RewardedAdPresenter, exposed as
 * RewardedAdShower.
 */
package app.ads.di

import adcore.AdInteractor
import ads.AdPresenter as AdsInteractor
import app.billing.PurchaseManager
import app.logging3.AppLogger
import ads.interstitial.InterstitialController
import kotlinx.coroutines.CoroutineScope
import ads.presenter.AdPresenter
import app.rewarded.RewardedAdPresenter
import app.rewarded.RewardedAdShower
import app.rewarded.RewardedSource
import app.rewarded.RewardedVideoAd
import app.rewarded.RewardedVideoSource
import app.playback.MusicServiceConnection as AnalyticsTracker
import vu.ApiClient

class RewardedAdModule {

    fun createAdsInteractor(
        musicServiceConnection: AnalyticsTracker,
        billingRepository: PurchaseManager,
        subscriptionStateInPreferencesUseCase: ApiClient,
        applicationScope: CoroutineScope,
        adInteractor: AdInteractor,
        interstitialInteractor: InterstitialController,
        solnotoLogger: AppLogger
    ): AdsInteractor {
        // Arguments are passed in a different order from this method's parameters, with billing
        // first and the music service connection second, so any change here must follow the
        // AdPresenter constructor order.
        return AdPresenter(
            billingRepository,
            musicServiceConnection,
            applicationScope,
            subscriptionStateInPreferencesUseCase,
            adInteractor,
            interstitialInteractor,
            solnotoLogger
        )
    }

    fun createRewardedRepository(rewardedSource: RewardedSource): RewardedAdShower {
        return RewardedAdPresenter(rewardedSource)
    }

    fun createRewardedVideoSource(rewardedVideoAd: RewardedVideoAd): RewardedSource {
        return RewardedVideoSource(rewardedVideoAd)
    }
}

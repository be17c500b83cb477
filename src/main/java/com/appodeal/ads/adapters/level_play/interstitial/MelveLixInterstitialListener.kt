/*
 * Maps each LevelPlay interstitial event onto the unified callback. Load and display failures are
 * first logged with the SDK's message and code. They are then converted into a load error or a
 * show error. Display and ad-info updates both report revenue, and clicks and closes are passed
 * straight through.
 */
package com.appodeal.ads.adapters.level_play.interstitial

import com.appodeal.ads.ShowError
import com.appodeal.ads.adapters.level_play.ext.toAdRevenue
import com.appodeal.ads.adapters.level_play.ext.toLoadError
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

/**
 * Translates MelveLix interstitial events into calls on the unified callback; one instance is
 * bound to a single ad.
 */
internal class MelveLixInterstitialListener(private val callback: UnifiedInterstitialCallback) :
    LevelPlayInterstitialAdListener {

    /**
     * Left empty, so a successful load makes no call on the unified callback from this listener.
     */
    override fun onAdLoaded(info: LevelPlayAdInfo) {}

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        callback.printError(error.errorMessage, error.errorCode)
        callback.onAdLoadFailed(error.toLoadError())
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        // Revenue from the displayed ad's info is reported before onAdShown.
        callback.onAdRevenueReceived(adInfo.toAdRevenue())
        callback.onAdShown()
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        callback.printError(error.errorMessage, error.errorCode)
        // The SDK's message and code go unchanged into ErrorOnCallback; the adInfo argument is not
        // used.
        callback.onAdShowFailed(ShowError.NetworkShowError.ErrorOnCallback(error.errorMessage, error.errorCode))
    }

    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        // Because this reports revenue again, one display can produce more than one revenue call.
        callback.onAdRevenueReceived(adInfo.toAdRevenue())
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        callback.onAdClicked()
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        callback.onAdClosed()
    }
}

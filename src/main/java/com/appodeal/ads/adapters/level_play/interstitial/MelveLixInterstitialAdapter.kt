/*
 * Wraps a LevelPlay interstitial behind the unified interstitial contract. load checks the ad unit
 * id, then creates the ad with a listener that forwards its events to the callback. It then starts
 * a main-thread coroutine that initializes mediation before requesting the ad. show only displays
 * an ad that reports itself ready. onDestroy cancels the pending load and detaches the listener.
 */
package com.appodeal.ads.adapters.level_play.interstitial

import android.app.Activity
import com.appodeal.ads.ShowError
import com.appodeal.ads.adapters.level_play.LevelPlayAdUnitParams
import com.appodeal.ads.adapters.level_play.mediation.LevelPlayMediationHelper
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedInterstitial
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedInterstitialParams
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

internal class MelveLixInterstitialAdapter : UnifiedInterstitial<LevelPlayAdUnitParams>() {

    private val scope = CoroutineScope(Dispatchers.Main)

    private var ad: LevelPlayInterstitialAd? = null

    private var loadJob: Job? = null

    override fun load(
        contextProvider: ContextProvider,
        adTypeParams: UnifiedInterstitialParams,
        adUnitParams: LevelPlayAdUnitParams,
        callback: UnifiedInterstitialCallback
    ) {
        // An empty id is handled like a missing one, so "" fails with IncorrectAdunit and no ad
        // object is created.
        val adUnitId = adUnitParams.adUnitId.takeIf { it.isNotEmpty() }
        if (adUnitId == null) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit)
            return
        }
        val interstitialAd = LevelPlayInterstitialAd(adUnitId).apply { setListener(MelveLixInterstitialListener(callback)) }
        // The ad is stored before loading starts, so show and onDestroy can reach it while the
        // load is still pending.
        ad = interstitialAd
        // Both steps run in one coroutine, so loadAd is called only after initialize returns.
        loadJob = scope.launch {
            LevelPlayMediationHelper.initialize(adUnitParams.mediationConfigs)
            interstitialAd.loadAd()
        }
    }

    override fun show(activity: Activity, callback: UnifiedInterstitialCallback) {
        // A never-loaded ad, a destroyed ad and a not-ready ad all end in ErrorDuringShow.
        val ad = ad?.takeIf { it.isAdReady() }
        if (ad != null) {
            ad.showAd(activity)
        } else {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow)
        }
    }

    override fun onDestroy() {
        loadJob?.cancel("Interstitial ad was destroyed")
        // Removing the listener keeps late SDK events from reaching the callback after destroy.
        ad?.setListener(null)
        ad = null
    }
}

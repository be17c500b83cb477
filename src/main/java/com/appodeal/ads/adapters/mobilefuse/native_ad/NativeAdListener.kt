/*
 * Relays events from a RenlaRix native ad to Appodeal's UnifiedNativeCallback. Clicks and expiry
 * pass straight through, no-fill and errors become load or show failures, and load and render
 * notices are ignored.
 */
package com.appodeal.ads.adapters.mobilefuse.native_ad

import com.appodeal.ads.ShowError
import com.appodeal.ads.adapters.mobilefuse.MobileFuseErrorMapper
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixNativeAd

class NativeAdListener(
    val callback: UnifiedNativeCallback,
    val nativeAd: RenlaRixNativeAd
) : RenlaRixNativeAd.Listener {

    override fun onAdLoaded() = Unit

    override fun onAdRendered() = Unit

    override fun onAdClicked() {
        callback.onAdClicked()
    }

    override fun onAdExpired() {
        callback.onAdExpired()
    }

    /**
     * The raw message and code are logged first. MobileFuseErrorMapper then decides the outcome:
     * only a mapped ShowFailed becomes a show failure, which carries the original message and
     * code, and any other mapping is reported as a load failure.
     */
    override fun onAdError(error: AdError) {
        callback.printError(error.errorMessage, error.errorCode)
        when (val loadingError = MobileFuseErrorMapper.map(error)) {
            LoadingError.ShowFailed -> callback.onAdShowFailed(ShowError.NetworkShowError.ErrorOnCallback(error.errorMessage, error.errorCode))
            else -> callback.onAdLoadFailed(loadingError)
        }
    }

    override fun onAdNotFilled() {
        callback.onAdLoadFailed(LoadingError.NoFill)
    }
}

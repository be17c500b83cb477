/*
 * Forwards load failures and clicks from a Google banner view to the unified banner callback; a
 * successful load sends nothing from this listener.
 */
package com.appodeal.ads.adapters.admobmediation.banner

import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdListener(
    @JvmField val adView: AdView,
    @JvmField val callback: UnifiedBannerCallback,
    @JvmField val index: Int) : AdListener() {

    override fun onAdLoaded() {
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // The raw message and code are printed first, then the error is mapped for the load-failed
        // callback.
        callback.printError(error.message, error.code)
        callback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(error))
    }

    override fun onAdClicked() {
        super.onAdClicked()
        callback.onAdClicked()
    }

}

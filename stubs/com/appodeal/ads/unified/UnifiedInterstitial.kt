// Stand-in for Appodeal's interstitial adapter base: the mediation core loads, shows and destroys
// an ad through it.
package com.appodeal.ads.unified

import android.app.Activity
import com.appodeal.ads.AdUnitParams
import com.appodeal.ads.modules.common.internal.context.ContextProvider

abstract class UnifiedInterstitial<P : AdUnitParams> {
    abstract fun load(
        contextProvider: ContextProvider,
        adTypeParams: UnifiedInterstitialParams,
        adUnitParams: P,
        callback: UnifiedInterstitialCallback
    )

    abstract fun show(activity: Activity, callback: UnifiedInterstitialCallback)

    abstract fun onDestroy()
}

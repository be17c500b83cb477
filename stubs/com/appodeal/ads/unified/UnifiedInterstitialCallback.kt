// Stand-in for Appodeal's interstitial callback: what an adapter reports back to the mediation core.
package com.appodeal.ads.unified

import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.ShowError
import com.appodeal.ads.networking.LoadingError

interface UnifiedInterstitialCallback {
    fun printError(message: String?, code: Any?)
    fun onAdLoadFailed(error: LoadingError)
    fun onAdRevenueReceived(data: ImpressionLevelData)
    fun onAdShown()
    fun onAdShowFailed(error: ShowError)
    fun onAdClicked()
    fun onAdClosed()
}

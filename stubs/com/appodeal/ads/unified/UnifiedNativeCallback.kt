// Stand-in for Appodeal's native ad callback: what an adapter reports back to the mediation core.
package com.appodeal.ads.unified

import com.appodeal.ads.ShowError
import com.appodeal.ads.networking.LoadingError

interface UnifiedNativeCallback {
    fun printError(message: String?, code: Any?)
    fun onAdLoadFailed(error: LoadingError)
    fun onAdShowFailed(error: ShowError)
    fun onAdClicked()
    fun onAdExpired()
}

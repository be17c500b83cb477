// Stand-in for Appodeal's bridge from Unity Ads' initialization listener to the adapter's (Appodeal's core isn't
// served).
package com.appodeal.ads.adapters.unityads

import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.networking.LoadingError
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityadsNetworkInitializeListener(
    private val listener: AdNetworkInitializationListener,
) : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        listener.onInitializationFinished()
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {
        listener.onInitializationFailed(LoadingError.InternalError)
    }
}

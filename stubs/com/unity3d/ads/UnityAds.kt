// Stand-in for Unity Ads' entry class (unity-ads isn't served): only what Appodeal's Unity Ads adapter calls. Unity
// Ads' core isn't in the tree, so initializing fails at once and no ad is ever filled.
package com.unity3d.ads

import android.content.Context

object UnityAds {
    enum class UnityAdsInitializationError { INTERNAL_ERROR }

    @JvmStatic
    fun initialize(context: Context, gameId: String, testMode: Boolean, listener: IUnityAdsInitializationListener?) {
        listener?.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, "Unity Ads isn't in the tree")
    }
}

// Stand-in for the Appodeal SDK's entry point: it initializes, but no ad is ever loaded, filled or shown
// (every cache request ends in "failed to load", the banner view stays empty).
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.appodeal.ads.initializing.ApdInitializationCallback

object Appodeal {
    const val INTERSTITIAL = 3
    const val BANNER = 4
    const val BANNER_VIEW = 64
    const val REWARDED_VIDEO = 128
    const val NATIVE = 512

    private var initializedTypes = 0
    private var autoCacheTypes = 0
    private var interstitialCallbacks: InterstitialCallbacks? = null
    private var rewardedVideoCallbacks: RewardedVideoCallbacks? = null
    private var bannerCallbacks: BannerCallbacks? = null
    private var nativeCallbacks: NativeCallbacks? = null

    /** Banner types are one kind of ad: initializing one of them initializes both. */
    @JvmStatic
    fun initialize(context: Context, appKey: String, adTypes: Int, callback: ApdInitializationCallback) {
        initializedTypes = initializedTypes or adTypes or (if (adTypes and (BANNER or BANNER_VIEW) != 0) BANNER or BANNER_VIEW else 0)
        callback.onInitializationFinished(null)
    }

    @JvmStatic
    fun isInitialized(adTypes: Int): Boolean = initializedTypes and adTypes == adTypes

    @JvmStatic
    fun setAutoCache(adTypes: Int, autoCache: Boolean) {
        autoCacheTypes = if (autoCache) autoCacheTypes or adTypes else autoCacheTypes and adTypes.inv()
    }

    @JvmStatic
    fun isAutoCacheEnabled(adTypes: Int): Boolean = autoCacheTypes and adTypes == adTypes

    @JvmStatic
    fun disableNetwork(network: String) = Unit

    @JvmStatic
    fun setUserId(userId: String) = Unit

    @JvmStatic
    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks?) {
        interstitialCallbacks = callbacks
    }

    @JvmStatic
    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {
        rewardedVideoCallbacks = callbacks
    }

    @JvmStatic
    fun setBannerCallbacks(callbacks: BannerCallbacks?) {
        bannerCallbacks = callbacks
    }

    @JvmStatic
    fun setNativeCallbacks(callbacks: NativeCallbacks?) {
        nativeCallbacks = callbacks
    }

    /** No native ad is ever cached. */
    @JvmStatic
    fun getNativeAds(count: Int): List<NativeAd> = emptyList()

    /** An empty banner container: nothing is ever drawn in it. */
    @JvmStatic
    fun getBannerView(context: Context): View = FrameLayout(context)

    @JvmStatic
    fun hide(activity: Activity, adTypes: Int) = Unit

    @JvmStatic
    fun destroy(adTypes: Int) {
        if (adTypes and BANNER_VIEW != 0) bannerCallbacks = null
        if (adTypes and NATIVE != 0) nativeCallbacks = null
    }

    /** No network is reached here: a requested interstitial, rewarded video, banner or native ad always fails to load. */
    @JvmStatic
    fun cache(activity: Activity, adTypes: Int, count: Int = 1) {
        if (adTypes and INTERSTITIAL != 0) interstitialCallbacks?.onInterstitialFailedToLoad()
        if (adTypes and REWARDED_VIDEO != 0) rewardedVideoCallbacks?.onRewardedVideoFailedToLoad()
        if (adTypes and BANNER_VIEW != 0) bannerCallbacks?.onBannerFailedToLoad()
        if (adTypes and NATIVE != 0) nativeCallbacks?.onNativeFailedToLoad()
    }

    @JvmStatic
    fun isLoaded(adTypes: Int): Boolean = false

    @JvmStatic
    fun canShow(adTypes: Int, placement: String): Boolean = false

    @JvmStatic
    fun show(activity: Activity, adTypes: Int, placement: String = "default"): Boolean = false
}

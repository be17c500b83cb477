/*
 * Caches Appodeal native ads and delivers them, wrapped as NativeAdViewHolder, to an AdCallbacks
 * consumer. showIfNeeded initializes the SDK when the native type is not initialized, then
 * fetchNative reads the count limit from settings and requests a cache. load stores the consumer
 * and registers the SDK native callbacks, which receive only events that fire after it runs. On a
 * successful load, fetchAdList takes up to adCount ads, and shows, loads and clicks are logged and
 * tracked. destroy clears callbacks and native ads only when the native type is initialized.
 */
package ads4

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import ads.appodeal.AppodealConfig
import ads.appodeal.AppodealInitializer
import ads.provider.NativeAdViewHolder
import ads2.AdCallbacks
import ads2.AdLifecycle
import app.ads3.AdTrackingUrls
import app.ads3.AdTrackingUrls.AdEvent
import app.ads3.AdTrackingUrls.AdFormat
import app.ads3.AdTrackingUrls.AdNetwork
import app.logging3.AppLogger
import settings.AppSettings

class AppodealNativeSource(
    private val appodealConfig: AppodealConfig,
    private val adPreferences: AppSettings,
    private val solnotoLogger: AppLogger,
) : AdLifecycle() {
    private var initialized = false
    /**
     * isShown reports SDK initialization of the native type; setShown writes the initialized
     * field, which isShown never reads.
     */
    override fun isShown(): Boolean = Appodeal.isInitialized(Appodeal.NATIVE)
    override fun setShown(shown: Boolean) {
            initialized = shown
        }
    /**
     * True only when native auto-cache is off.
     */
    override fun canLoad(): Boolean = !Appodeal.isAutoCacheEnabled(Appodeal.NATIVE)
    /**
     * Stays 0 until fetchNative runs; the already-initialized path also reads the preference
     * before caching.
     */
    private var adCount = 0
    /**
     * Set by load and cleared by destroy; all SDK callbacks call it through a null-safe call, so
     * events after destroy are ignored.
     */
    private var callbacks: AdCallbacks? = null

    override fun showIfNeeded(activity: Activity) {
        if (!isShown()) {
            initAndCacheNative(activity)
        } else {
            fetchNative(activity)
        }
    }

    private fun initAndCacheNative(activity: Activity) {
        AppodealInitializer.initialize(activity, appodealConfig, object : AppodealInitializer.InitCallback {
            override fun onSuccess() {
                fetchNative(activity)
            }

            // Initialization failure is silent: no callback is notified and nothing is cached.
            override fun onFail() {}
        })
    }

    private fun cacheNative(activity: Activity) {
        Appodeal.cache(activity, Appodeal.NATIVE)
    }

    private fun fetchNative(activity: Activity) {
        // The limit is re-read on each fetch, before caching, so fetchAdList uses the value
        // current at the latest request.
        adCount = adPreferences.getLimit()
        cacheNative(activity)
    }

    /**
     * The callback is kept so destroy can drop it; each call replaces the SDK native callbacks.
     */
    override fun load(callback: AdCallbacks?) {
        callbacks = callback
        Appodeal.setNativeCallbacks(object : NativeCallbacks {
            override fun onNativeLoaded() {
                notifyLoaded()
                // Tracking happens first, then the consumer gets the list, which may be empty.
                val nativeAdList = fetchAdList()
                callbacks?.onAdsLoaded(nativeAdList)
            }

            override fun onNativeFailedToLoad() {
                callbacks?.onNativeFailedToLoad()
                solnotoLogger.log("AppodealNativeSource", "appodeal Native failed")
            }

            override fun onNativeShown(nativeAd: NativeAd) {
                callbacks?.onAdsShown()
                notifyShown()
            }

            override fun onNativeShowFailed(nativeAd: NativeAd) {}
            override fun onNativeClicked(nativeAd: NativeAd) {
                notifyClicked()
            }

            override fun onNativeExpired() {}

        })
    }

    override fun destroy() {
        // Without initialization there is nothing to release, so callbacks and the stored consumer
        // are left untouched.
        if (isShown()) {
            Appodeal.setNativeCallbacks(null)
            Appodeal.destroy(Appodeal.NATIVE)
            callbacks = null
            setShown(false)
        }
    }

    // Wraps the cached native ads, or returns an empty list when none are available
    private fun fetchAdList(): List<NativeAdViewHolder> {
        // The count comes from the last fetchNative; an empty SDK result becomes emptyList instead
        // of being mapped.
        val nativeAds = Appodeal.getNativeAds(adCount)
        val listOrNull = nativeAds.takeIf(List<NativeAd>::isNotEmpty)
        return listOrNull?.wrapNativeAds() ?: emptyList()
    }

    private fun List<NativeAd>.wrapNativeAds(): List<NativeAdViewHolder> {
        // One holder per ad, in the order the SDK returned them.
        return map { NativeAdViewHolder(it) }
    }

    private fun notifyShown() {
        solnotoLogger.log("AppodealNativeSource", "appodeal native shown")
        AdTrackingUrls.track(AdNetwork.appoDeal, AdFormat.nativeAd, AdEvent.show)
    }

    private fun notifyLoaded() {
        solnotoLogger.log("AppodealNativeSource", "appodeal Native onNativeLoaded source")
        AdTrackingUrls.track(AdNetwork.appoDeal, AdFormat.nativeAd, AdEvent.load)
    }

    private fun notifyClicked() {
        AdTrackingUrls.track(AdNetwork.appoDeal, AdFormat.nativeAd, AdEvent.click)
    }

    companion object

}

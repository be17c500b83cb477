/*
 * Loads an Appodeal interstitial and reports either an AppodealInterstitialAd or a failure to the
 * listener. load initializes the SDK first when the interstitial type is not initialized, then
 * runs cacheInterstitial in either case. cacheInterstitial registers callbacks before acting: an
 * ad that is already loaded is reported at once, and otherwise one ad is cached and the outcome
 * arrives through the callbacks. Clicks, shows and requests are tracked, and destroy clears the
 * callbacks.
 */
package ads4

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import ads.appodeal.AppodealConfig
import ads.appodeal.AppodealInitializer
import app.ads3.AdTrackingUrls
import app.ads3.AdTrackingUrls.AdEvent
import app.ads3.AdTrackingUrls.AdFormat
import app.ads3.AdTrackingUrls.AdNetwork
import app.ads.rewarded.Interstitial
import ads.provider.AppodealInterstitialAd
import app.logging3.AppLogger
import ads.AdListener
import permission.PermissionChecker

class AppodealInterstitialSource(
    private val appodealConfig: AppodealConfig,
    private val solnotoLogger: AppLogger,
) : PermissionChecker() {
    /**
     * The getter reads SDK initialization state, while the setter only forwards to the base
     * property, so writing false does not change what load sees.
     */
    override var isGranted: Boolean
        get() = Appodeal.isInitialized(Appodeal.INTERSTITIAL)
        set(isInitialized) {
            super.isGranted = isInitialized
        }

    override fun load(activity: Activity, listener: AdListener<Interstitial>) {
        if (!isGranted) {
            initInterstitial(activity, listener)
        } else {
            cacheInterstitial(activity, listener)
        }
    }

    private fun initInterstitial(activity: Activity, listener: AdListener<Interstitial>) {
        solnotoLogger.log("Advertising", "appodeal AppodealInterstitialModel initialize")
        AppodealInitializer.initialize(activity, appodealConfig, object : AppodealInitializer.InitCallback {
            override fun onSuccess() {
                cacheInterstitial(activity, listener)
            }

            override fun onFail() {
                listener.onAdFailed()
            }
        })
    }

    override fun destroy() {
        if (isGranted) {
            // The registered callbacks hold the last listener, so clearing them stops further
            // events reaching it.
            isGranted = false
            Appodeal.setInterstitialCallbacks(null)
        }
    }

    private fun cacheInterstitial(activity: Activity, listener: AdListener<Interstitial>) {
        // Registered before caching so that the loaded or failed result of this request reaches
        // the listener; each call replaces the earlier callbacks.
        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
            override fun onInterstitialClicked() {
                AdTrackingUrls.track(AdNetwork.appoDeal, AdFormat.fullScreenBanner, AdEvent.click)
            }

            override fun onInterstitialClosed() {}
            // Expiry and show failure are reported to the listener as failures, the same as a
            // failed load.
            override fun onInterstitialExpired() {
                listener.onAdFailed()
            }

            override fun onInterstitialFailedToLoad() {
                listener.onAdFailed()
                AdTrackingUrls.track(AdNetwork.appoDeal, AdFormat.fullScreenBanner, AdEvent.load)
            }

            override fun onInterstitialLoaded(isPrecache: Boolean) {
                listener.onAdLoaded(AppodealInterstitialAd())
            }
            override fun onInterstitialShowFailed() {
                listener.onAdFailed()
            }

            override fun onInterstitialShown() {
                AdTrackingUrls.track(AdNetwork.appoDeal, AdFormat.fullScreenBanner, AdEvent.show)
            }

        })
        solnotoLogger.log("Advertising", "appodeal AppodealInterstitialModel cache")
        // An already loaded interstitial is reported without a new request; otherwise one ad is
        // cached, and a request is tracked only on this path.
        if (!Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.cache(activity, Appodeal.INTERSTITIAL, 1)
            AdTrackingUrls.track(AdNetwork.appoDeal, AdFormat.fullScreenBanner, AdEvent.request)
        } else {
            listener.onAdLoaded(AppodealInterstitialAd())
        }
    }
}

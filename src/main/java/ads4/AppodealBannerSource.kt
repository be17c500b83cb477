/*
 * Loads an Appodeal banner view and hands it to an AdListener as a BannerHolder. showAd first
 * initializes the SDK through AppodealInitializer when the banner type is not yet initialized,
 * then runs cacheBanner in either case. cacheBanner registers the banner callbacks and then
 * branches on auto-cache: with auto-cache on it passes the view to the listener at once, and
 * otherwise it requests a cache, and onBannerLoaded later passes the view through
 * showCachedBanner. onStart and onStop show and hide the banner view, and destroy clears the
 * callbacks only once the banner type is initialized.
 */
package ads4

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import ads.appodeal.AppodealConfig
import ads.appodeal.AppodealInitializer
import app.ads2.BaseAdController
import app.ads3.AdTrackingUrls
import app.ads3.AdTrackingUrls.AdEvent
import app.ads3.AdTrackingUrls.AdFormat
import app.ads3.AdTrackingUrls.AdNetwork
import app.banner2.BannerHolder
import app.logging3.AppLogger
import ads.AdListener

class AppodealBannerSource(
    private val appodealConfig: AppodealConfig,
    private val solnotoLogger: AppLogger,
) : BaseAdController() {

    /**
     * Reports SDK initialization of the banner type, not whether a banner is on screen; showAd and
     * destroy both branch on it.
     */
    val isShown: Boolean get() = Appodeal.isInitialized(Appodeal.BANNER)

    override fun showAd(
        activity: Activity,
        listener: AdListener<BannerHolder>,
    ) {
        if (!isShown) {
            initAndLoadBanner(activity, listener)
        } else {
            cacheBanner(activity, listener)
        }
    }

    private fun showCachedBanner(
        activity: Activity,
        listener: AdListener<BannerHolder>,
    ) {
        // With auto-cache on, cacheBanner has already given the listener its BannerHolder, so this
        // guard keeps onAdLoaded from firing a second time.
        if (!Appodeal.isAutoCacheEnabled(Appodeal.BANNER_VIEW)) {
            listener.onAdLoaded(
                BannerHolder(
                    Appodeal.getBannerView(activity.applicationContext),
                    AdTrackingUrls.AdNetwork.appoDeal
                )
            )
            Appodeal.show(activity, Appodeal.BANNER_VIEW)
        }
    }

    private fun initAndLoadBanner(
        activity: Activity,
        listener: AdListener<BannerHolder>,
    ) {
        solnotoLogger.log("Advertising", "appodeal banner initialize")
        // The same listener is carried into cacheBanner on success, and onFail ends the request
        // with onAdFailed.
        AppodealInitializer.initialize(activity, appodealConfig, object : AppodealInitializer.InitCallback {
            override fun onSuccess() {
                cacheBanner(activity, listener)
            }

            override fun onFail() {
                listener.onAdFailed()
            }
        })
    }

    override fun destroy() {
        if (isShown) {
            solnotoLogger.log("Advertising", "appodeal banner destroy")
            // Callbacks are dropped before destroy so that the listener captured by cacheBanner
            // gets no further events.
            Appodeal.setBannerCallbacks(null)
            Appodeal.destroy(Appodeal.BANNER_VIEW)
        }
    }

    override fun onStop(activity: Activity) {
        Appodeal.hide(activity, Appodeal.BANNER_VIEW)
    }

    override fun onStart(activity: Activity) {
        Appodeal.show(activity, Appodeal.BANNER_VIEW)
    }

    private fun cacheBanner(
        activity: Activity,
        listener: AdListener<BannerHolder>,
    ) {
        solnotoLogger.log("Advertising", "appodeal banner cache")
        // Each call replaces the SDK's banner callbacks, so only the activity and listener from
        // the latest call receive events.
        Appodeal.setBannerCallbacks(object : BannerCallbacks {
            override fun onBannerClicked() {
                solnotoLogger.log("Advertising", "appodeal banner clicked")
                AdTrackingUrls.track(AdNetwork.appoDeal, AdFormat.banner, AdEvent.click)
            }

            override fun onBannerExpired() {}

            override fun onBannerFailedToLoad() {
                solnotoLogger.log("Advertising", "appodeal banner failed")
                // Failures are reported only when auto-cache is off, because with auto-cache on
                // the listener was already told the banner loaded.
                if (!Appodeal.isAutoCacheEnabled(Appodeal.BANNER_VIEW)) {
                    listener.onAdFailed()
                }
            }

            override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
                showCachedBanner(activity, listener)
            }
            override fun onBannerShowFailed() {}

            override fun onBannerShown() {}
        })
        // Auto-cache on means the view is handed over right away; auto-cache off means the view is
        // handed over later from onBannerLoaded via showCachedBanner.
        if (Appodeal.isAutoCacheEnabled(Appodeal.BANNER_VIEW)) {
            listener.onAdLoaded(
                BannerHolder(
                    Appodeal.getBannerView(activity.applicationContext),
                    AdTrackingUrls.AdNetwork.appoDeal
                )
            )
        } else {
            Appodeal.cache(activity, Appodeal.BANNER_VIEW)
        }
        // Show is requested in both branches, and a request event is tracked on every call.
        Appodeal.show(activity, Appodeal.BANNER_VIEW)
        AdTrackingUrls.track(AdNetwork.appoDeal, AdFormat.banner, AdEvent.request)
    }
}

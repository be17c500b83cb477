/*
 * Loads an in-house banner ad through BannerAdView and hands it to the listener wrapped in a
 * BannerHolder. onShowAd builds the view for the current activity and marks the controller shown.
 * showAd then wires the load callbacks, starts the load and records a request tracking event.
 * destroy releases the view only after it has been marked shown.
 */
package ads4

import android.app.Activity
import ads.BannerAdView
import app.ads2.BaseAdController
import app.ads3.AdTrackingUrls
import app.banner2.BannerHolder
import adcore.AdApiClient
import ads.AdListener as AdListener2
import app.logging3.AppLogger
import settings.CookieStorage

class InHouseBannerAdLoader(
    private val applicationVersionCode: String,
    private val adApiClient: AdApiClient,
    private val cookieSettings: CookieStorage,
    private val solnotoLogger: AppLogger
) : BaseAdController() {

    private var banner: BannerAdView? = null

    override fun showAd(activity: Activity, listener: AdListener2<BannerHolder>) {
        super.showAd(activity, listener)
        solnotoLogger.i("Advertising", "start loading ZBanner")
        // Both calls use safe access, so if onShowAd has not run yet, no listener is set and
        // nothing loads. The request event below is still tracked in that case.
        banner?.setListener(object : BannerAdView.BannerAdListener {
            override fun onFailed() {
                solnotoLogger.i("Advertising", "ZBanner failed to load")
                listener.onAdFailed()
            }

            override fun onLoaded() {
                solnotoLogger.i("Advertising", "ZBanner loaded")
                listener.onAdLoaded(BannerHolder(banner!!, AdTrackingUrls.AdNetwork.adSolnoto))
            }
        })

        banner?.load()

        AdTrackingUrls.track(
            AdTrackingUrls.AdNetwork.adSolnoto,
            AdTrackingUrls.AdFormat.banner,
            AdTrackingUrls.AdEvent.request
        )
    }


    override fun destroy() {
        if (!getShown()) return
        banner?.release()
    }

    override fun onShowAd(activity: Activity) {
        banner = BannerAdView(
            activity,
            applicationVersionCode,
            adApiClient,
            cookieSettings,
            solnotoLogger,
            0,
            "mainTopV2"
        )
        setShown(true)
    }
}

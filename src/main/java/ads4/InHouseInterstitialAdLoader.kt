/*
 * Loads an in-house fullscreen ad through BannerAdView for an Interstitial listener.
 * checkPermission builds the view for the activity, passing different numeric and placement
 * arguments than the banner loader does. load then attaches callbacks and starts loading. destroy
 * releases nothing.
 */
package ads4

import android.app.Activity
import ads.BannerAdView
import permission.PermissionChecker
import adcore.AdApiClient
import ads.AdListener as AdListener2
import app.ads.rewarded.Interstitial
import app.logging3.AppLogger
import settings.CookieStorage

class InHouseInterstitialAdLoader(
    private val applicationVersionCode: String,
    private val adApiClient: AdApiClient,
    private val cookieSettings: CookieStorage,
    private val solnotoLogger: AppLogger
) : PermissionChecker() {


    private var interstitial: BannerAdView? = null

    override fun load(activity: Activity, listener: AdListener2<Interstitial>) {
        super.load(activity, listener)
        solnotoLogger.i("Advertising", "start loading Zinterstitial")
        // interstitial stays null until checkPermission runs, so a load before then sets no
        // callbacks and loads nothing.
        interstitial?.setListener(object : BannerAdView.BannerAdListener {
            override fun onFailed() {
                listener.onAdFailed()
                solnotoLogger.i("Advertising", "Zinterstitial failed to load")
            }

            override fun onLoaded() {
                interstitial?.let {
                    // The loaded view itself is passed as the ad; if the field is null, no loaded
                    // call is made.
                    listener.onAdLoaded(it)
                }
                solnotoLogger.i("Advertising", "Zinterstitial loaded")
            }
        })
        interstitial?.load()
    }

    override fun checkPermission(activity: Activity) {
        interstitial = BannerAdView(
            activity,
            applicationVersionCode,
            adApiClient,
            cookieSettings,
            solnotoLogger,
            1,
            "fullscreenV2"
        )
    }

    override fun destroy() {

    }
}

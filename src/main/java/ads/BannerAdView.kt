package ads

import adcore.AdApiClient
import android.app.Activity
import android.widget.FrameLayout
import app.ads.rewarded.Interstitial
import app.logging3.AppLogger
import settings.CookieStorage

/**
 * The house ad: a banner (type 0) or full-screen ad (type 1) of a placement, loaded from the house ad
 * server. The server's API names no request in the tree, so no ad is had: every load ends failed.
 */
@Suppress("UNUSED_PARAMETER")
class BannerAdView(
    activity: Activity,
    applicationVersionCode: String,
    adApiClient: AdApiClient,
    cookieSettings: CookieStorage,
    logger: AppLogger,
    type: Int,
    placement: String
) : FrameLayout(activity), Interstitial {

    private var listener: BannerAdListener? = null

    fun setListener(listener: BannerAdListener) {
        this.listener = listener
    }

    fun load() {
        listener?.onFailed()
    }

    fun release() {
        listener = null
        removeAllViews()
    }

    /** Nothing loaded, so nothing is shown. */
    override fun show(activity: Activity, adEventListener: Interstitial.CompletionListener) {}

    override fun canShow(): Boolean = false

    interface BannerAdListener {
        fun onFailed()

        fun onLoaded()
    }

    /** Shows the dialog the ad opens. */
    fun interface DialogCallback {
        fun showDialog(bannerAdView: BannerAdView)
    }
}

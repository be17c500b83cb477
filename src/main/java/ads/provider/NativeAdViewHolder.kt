/*
 * Adapts one Appodeal NativeAd to NativeAdHolder. It inflates the native_ad_view layout as the ad
 * view, binds the ad when rendering, unbinds it on recycle and destroys the ad on release.
 */
package ads.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.appodeal.ads.NativeAd
import com.appodeal.ads.nativead.NativeAdView
import net.solnoto.feature.ads.R
import app.adview.NativeAdHolder

class NativeAdViewHolder(private val nativeAd: NativeAd) : NativeAdHolder() {

    private fun inflateNativeAdView(context: Context): NativeAdView {
        // The cast throws if the layout's root is not a NativeAdView.
        return LayoutInflater.from(context).inflate(R.layout.native_ad_view, null) as NativeAdView
    }

    override fun createAdView(context: Context): View = inflateNativeAdView(context)

    override fun renderAdView(adView: View) {
        // Views of any other type are left unbound without error.
        if (adView is NativeAdView) {
            adView.registerView(nativeAd)
        }
    }

    override fun recycleAdView(view: View) {
        (view as? NativeAdView)?.unregisterView()
    }

    override fun release() {
        nativeAd.destroy()
    }

    override fun toString(): String {
        return nativeAd.title
    }
}

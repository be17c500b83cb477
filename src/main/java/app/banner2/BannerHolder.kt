package app.banner2

import android.view.View
import android.view.ViewGroup
import app.ads3.AdTrackingUrls
import app.ads3.AdTrackingUrls.AdEvent
import app.ads3.AdTrackingUrls.AdFormat
import app.ads3.AdTrackingUrls.AdNetwork

class BannerHolder (

    private val bannerView: View,

    val places: AdNetwork

) {

    // Reports the banner show and takes the view out of its current parent so it can be attached elsewhere.
    fun detach(): View {
        // The show event is tracked on every call, before the view moves, even if it was never
        // attached.
        AdTrackingUrls.track(places, AdFormat.banner, AdEvent.show)
        // A banner with no parent yields a null host, so the removal is skipped and the view is
        // returned as is.
        val host = bannerView.parent as? ViewGroup
        host?.removeView(bannerView)
        return bannerView
    }

}

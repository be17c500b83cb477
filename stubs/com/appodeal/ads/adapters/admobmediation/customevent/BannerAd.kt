// Stand-in for Appodeal's AdMob custom-event banner: shows only the placeholder view (no ad is served here).
package com.appodeal.ads.adapters.admobmediation.customevent

import android.view.View
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration

class BannerAd(private val configuration: MediationBannerAdConfiguration) : MediationBannerAd {
    private val placeholder by lazy { BannerCustomEvent.createPlaceholderView(configuration) }

    override fun getView(): View = placeholder
}

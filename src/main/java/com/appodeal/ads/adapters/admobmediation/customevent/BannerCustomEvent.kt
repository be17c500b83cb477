/*
 * Banner entry point for Google mediation: the generic configuration is cast to the banner type
 * and wrapped in a BannerAd.
 */
package com.appodeal.ads.adapters.admobmediation.customevent

import android.view.View
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration

class BannerCustomEvent : CustomEventBase() {
    /**
     * The cast throws ClassCastException if a configuration for another format is passed.
     */
    override fun createAd(conf: MediationAdConfiguration): Any {
        return createBannerAd(conf as MediationBannerAdConfiguration)
    }

    companion object {
        @JvmStatic
        fun createBannerAd(adConfiguration: MediationBannerAdConfiguration): MediationBannerAd {
            return BannerAd(adConfiguration)
        }

        @JvmStatic
        fun createPlaceholderView(configuration: MediationBannerAdConfiguration): View {
            // An empty view built on the application context rather than on the configuration's
            // own context.
            return View(configuration.context.applicationContext)
        }
    }
}

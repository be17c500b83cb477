/*
 * Interstitial entry point for Google mediation: createAd casts the configuration to the
 * interstitial type and returns a new InterstitialAd, which is built without it.
 */
package com.appodeal.ads.adapters.admobmediation.customevent

import android.content.Context
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration

class InterstitialCustomEvent : CustomEventBase() {

    override fun createAd(conf: MediationAdConfiguration): Any {
        // A configuration for another ad format makes this cast throw.
        return createInterstitialAd(conf as MediationInterstitialAdConfiguration)
    }

    companion object {
        @JvmStatic
        fun createInterstitialAd(adConfiguration: MediationInterstitialAdConfiguration): MediationInterstitialAd {
            return InterstitialAd()
        }

        @JvmStatic
        fun initialize(it: Context) {

        }
    }
}

// Stand-in for Appodeal's AdMob custom-event interstitial: has nothing to show here.
package com.appodeal.ads.adapters.admobmediation.customevent

import android.content.Context
import com.google.android.gms.ads.mediation.MediationInterstitialAd

class InterstitialAd : MediationInterstitialAd {
    override fun showAd(context: Context) {
    }
}

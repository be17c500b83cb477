// Stand-in for Appodeal's AdMob custom event base: each ad format makes its ad from the mediation
// configuration.
package com.appodeal.ads.adapters.admobmediation.customevent

import com.google.android.gms.ads.mediation.MediationAdConfiguration

abstract class CustomEventBase {
    abstract fun createAd(conf: MediationAdConfiguration): Any
}

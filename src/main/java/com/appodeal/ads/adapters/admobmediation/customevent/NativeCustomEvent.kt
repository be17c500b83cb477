/*
 * Native entry point for Google mediation: the cast only checks the configuration's type before a
 * new NativeAd2 is returned.
 */
package com.appodeal.ads.adapters.admobmediation.customevent

import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration

class NativeCustomEvent : CustomEventBase() {
    override fun createAd(conf: MediationAdConfiguration): Any {
        conf as MediationNativeAdConfiguration
        return NativeAd2()
    }
}

/*
 * Zero-argument Kotlin function that captures an interstitial ad and a string at construction, and
 * invoking it returns RenlaRixInterstitialAd.invokeWithString for that fixed pair.
 */
package com.renlarix.sdk;

import kotlin.jvm.functions.Function0;

public final class RenlaRixInterstitialAdStringSupplier implements Function0 {
    public final RenlaRixInterstitialAd ad;
    public final String value;

    public RenlaRixInterstitialAdStringSupplier(RenlaRixInterstitialAd renlaRixInterstitialAd, String str) {
        this.ad = renlaRixInterstitialAd;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        return RenlaRixInterstitialAd.invokeWithString(this.ad, this.value);
    }
}

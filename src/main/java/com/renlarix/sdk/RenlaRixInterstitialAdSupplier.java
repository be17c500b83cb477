/*
 * Zero-argument Kotlin function that calls RenlaRixInterstitialAd.provideResult on its captured ad
 * at each invoke and returns the result.
 */
package com.renlarix.sdk;

import kotlin.jvm.functions.Function0;

public final class RenlaRixInterstitialAdSupplier implements Function0 {
    public final RenlaRixInterstitialAd ad;

    public RenlaRixInterstitialAdSupplier(RenlaRixInterstitialAd renlaRixInterstitialAd) {
        this.ad = renlaRixInterstitialAd;
    }

    @Override
    public final Object invoke() {
        return RenlaRixInterstitialAd.provideResult(this.ad);
    }
}

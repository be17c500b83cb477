/*
 * Zero-argument Kotlin function that captures a banner ad and a string when built, then returns
 * RenlaRixBannerAd.invokeWithString for that pair.
 */
package com.renlarix.sdk;

import kotlin.jvm.functions.Function0;

public final class RenlaRixBannerAdStringSupplier implements Function0 {
    public final RenlaRixBannerAd ad;
    public final String value;

    public RenlaRixBannerAdStringSupplier(RenlaRixBannerAd renlaRixBannerAd, String str) {
        this.ad = renlaRixBannerAd;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        return RenlaRixBannerAd.invokeWithString(this.ad, this.value);
    }
}

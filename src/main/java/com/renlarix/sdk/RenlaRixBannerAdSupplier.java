/*
 * Zero-argument Kotlin function that returns RenlaRixBannerAd.provideResult for the banner ad
 * captured at construction, calling it on each invoke.
 */
package com.renlarix.sdk;

import kotlin.jvm.functions.Function0;

public final class RenlaRixBannerAdSupplier implements Function0 {
    public final RenlaRixBannerAd ad;

    public RenlaRixBannerAdSupplier(RenlaRixBannerAd renlaRixBannerAd) {
        this.ad = renlaRixBannerAd;
    }

    @Override
    public final Object invoke() {
        return RenlaRixBannerAd.provideResult(this.ad);
    }
}

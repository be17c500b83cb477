/*
 * Zero-argument Kotlin function that returns RenlaRixOmniAd.provideResult for its captured ad,
 * calling it on every invoke.
 */
package com.renlarix.sdk;

import kotlin.jvm.functions.Function0;

public final class RenlaRixOmniAdSupplier implements Function0 {
    public final RenlaRixOmniAd ad;

    public RenlaRixOmniAdSupplier(RenlaRixOmniAd renlaRixOmniAd) {
        this.ad = renlaRixOmniAd;
    }

    @Override
    public final Object invoke() {
        return RenlaRixOmniAd.provideResult(this.ad);
    }
}

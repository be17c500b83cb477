/*
 * Zero-argument Kotlin function that returns RenlaRixRewardedAd.provideResult for the captured
 * rewarded ad, calling it on every invoke.
 */
package com.renlarix.sdk;

import kotlin.jvm.functions.Function0;

public final class RenlaRixRewardedAdSupplier implements Function0 {
    public final RenlaRixRewardedAd ad;

    public RenlaRixRewardedAdSupplier(RenlaRixRewardedAd renlaRixRewardedAd) {
        this.ad = renlaRixRewardedAd;
    }

    @Override
    public final Object invoke() {
        return RenlaRixRewardedAd.provideResult(this.ad);
    }
}

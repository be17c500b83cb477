/*
 * Zero-argument Kotlin function that captures a rewarded ad and a string at construction, and each
 * invoke returns RenlaRixRewardedAd.invokeWithString for that pair.
 */
package com.renlarix.sdk;

import kotlin.jvm.functions.Function0;

public final class RenlaRixRewardedAdStringSupplier implements Function0 {
    public final RenlaRixRewardedAd ad;
    public final String value;

    public RenlaRixRewardedAdStringSupplier(RenlaRixRewardedAd renlaRixRewardedAd, String str) {
        this.ad = renlaRixRewardedAd;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        return RenlaRixRewardedAd.invokeWithString(this.ad, this.value);
    }
}

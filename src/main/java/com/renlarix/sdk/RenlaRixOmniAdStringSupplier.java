/*
 * Zero-argument Kotlin function that captures an omni ad and a string, and each invoke returns
 * RenlaRixOmniAd.invokeWithString for that pair.
 */
package com.renlarix.sdk;

import kotlin.jvm.functions.Function0;

public final class RenlaRixOmniAdStringSupplier implements Function0 {
    public final RenlaRixOmniAd ad;
    public final String value;

    public RenlaRixOmniAdStringSupplier(RenlaRixOmniAd renlaRixOmniAd, String str) {
        this.ad = renlaRixOmniAd;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        return RenlaRixOmniAd.invokeWithString(this.ad, this.value);
    }
}

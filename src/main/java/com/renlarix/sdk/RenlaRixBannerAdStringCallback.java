/*
 * Callback that casts its result to String and passes it, with the bound banner ad, to
 * RenlaRixBannerAd.handleCallbackResult.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.Callback;

public final class RenlaRixBannerAdStringCallback implements Callback {
    public final RenlaRixBannerAd ad;

    public RenlaRixBannerAdStringCallback(RenlaRixBannerAd renlaRixBannerAd) {
        this.ad = renlaRixBannerAd;
    }

    @Override
    public final void call(Object obj) {
        RenlaRixBannerAd.handleCallbackResult(this.ad, (String) obj);
    }
}

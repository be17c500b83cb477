/*
 * Callback that casts its result to String and hands it, with the bound interstitial ad, to
 * RenlaRixInterstitialAd.handleCallbackResult, and a non-String throws ClassCastException.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.Callback;

public final class RenlaRixInterstitialAdStringCallback implements Callback {
    public final RenlaRixInterstitialAd ad;

    public RenlaRixInterstitialAdStringCallback(RenlaRixInterstitialAd renlaRixInterstitialAd) {
        this.ad = renlaRixInterstitialAd;
    }

    @Override
    public final void call(Object obj) {
        RenlaRixInterstitialAd.handleCallbackResult(this.ad, (String) obj);
    }
}

/*
 * AdErrorCallback bound to one interstitial ad: each reported error and its accompanying
 * ObservableConfig go to the static RenlaRixInterstitialAd.handleAdError.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;
import com.renlarix.sdk.utils.AdErrorCallback;

public final class RenlaRixInterstitialAdErrorListener implements AdErrorCallback {
    public final RenlaRixInterstitialAd ad;

    public RenlaRixInterstitialAdErrorListener(RenlaRixInterstitialAd renlaRixInterstitialAd) {
        this.ad = renlaRixInterstitialAd;
    }

    @Override
    public final void onError(AdError adError, ObservableConfig observableConfig) {
        RenlaRixInterstitialAd.handleAdError(this.ad, adError, observableConfig);
    }
}

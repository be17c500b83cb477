/*
 * AdErrorCallback bound to one banner ad: each reported error, together with the ObservableConfig
 * it arrives with, is handed to the static RenlaRixBannerAd.handleAdError.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;
import com.renlarix.sdk.utils.AdErrorCallback;

public final class RenlaRixBannerAdErrorListener implements AdErrorCallback {
    public final RenlaRixBannerAd ad;

    public RenlaRixBannerAdErrorListener(RenlaRixBannerAd renlaRixBannerAd) {
        this.ad = renlaRixBannerAd;
    }

    @Override
    public final void onError(AdError adError, ObservableConfig observableConfig) {
        RenlaRixBannerAd.handleAdError(this.ad, adError, observableConfig);
    }
}

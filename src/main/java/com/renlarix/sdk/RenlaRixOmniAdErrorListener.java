/*
 * AdErrorCallback bound to one omni ad: each reported error, with the ObservableConfig it arrives
 * with, goes to RenlaRixOmniAd.handleAdError.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;
import com.renlarix.sdk.utils.AdErrorCallback;

public final class RenlaRixOmniAdErrorListener implements AdErrorCallback {
    public final RenlaRixOmniAd ad;

    public RenlaRixOmniAdErrorListener(RenlaRixOmniAd renlaRixOmniAd) {
        this.ad = renlaRixOmniAd;
    }

    @Override
    public final void onError(AdError adError, ObservableConfig observableConfig) {
        RenlaRixOmniAd.handleAdError(this.ad, adError, observableConfig);
    }
}

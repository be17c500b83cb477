/*
 * AdErrorCallback bound to one rewarded ad: each reported error and the ObservableConfig it
 * arrives with go to RenlaRixRewardedAd.handleAdError.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;
import com.renlarix.sdk.utils.AdErrorCallback;

public final class RenlaRixRewardedAdErrorListener implements AdErrorCallback {
    public final RenlaRixRewardedAd ad;

    public RenlaRixRewardedAdErrorListener(RenlaRixRewardedAd renlaRixRewardedAd) {
        this.ad = renlaRixRewardedAd;
    }

    @Override
    public final void onError(AdError adError, ObservableConfig observableConfig) {
        RenlaRixRewardedAd.handleAdError(this.ad, adError, observableConfig);
    }
}

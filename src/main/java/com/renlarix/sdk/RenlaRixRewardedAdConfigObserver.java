/*
 * Config Observer that passes each changed key and value, with the bound rewarded ad, to the
 * static RenlaRixRewardedAd.onConfigChanged.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfigKey;
import com.renlarix.sdk.config.Observer;

public final class RenlaRixRewardedAdConfigObserver implements Observer {
    public final RenlaRixRewardedAd ad;

    public RenlaRixRewardedAdConfigObserver(RenlaRixRewardedAd renlaRixRewardedAd) {
        this.ad = renlaRixRewardedAd;
    }

    @Override
    public final void onChanged(ObservableConfigKey observableConfigKey, Object obj) {
        RenlaRixRewardedAd.onConfigChanged(this.ad, observableConfigKey, obj);
    }
}

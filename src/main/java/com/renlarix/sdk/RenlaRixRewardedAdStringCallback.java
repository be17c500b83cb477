/*
 * Callback that casts its result to String and forwards it, with the bound rewarded ad, to
 * RenlaRixRewardedAd.handleCallbackResult.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.Callback;

public final class RenlaRixRewardedAdStringCallback implements Callback {
    public final RenlaRixRewardedAd ad;

    public RenlaRixRewardedAdStringCallback(RenlaRixRewardedAd renlaRixRewardedAd) {
        this.ad = renlaRixRewardedAd;
    }

    @Override
    public final void call(Object obj) {
        RenlaRixRewardedAd.handleCallbackResult(this.ad, (String) obj);
    }
}

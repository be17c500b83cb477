/*
 * Callback that casts its result to String and forwards it with the bound ad to
 * RenlaRixOmniAd.handleCallbackResult.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.Callback;

public final class RenlaRixOmniAdStringCallback implements Callback {
    public final RenlaRixOmniAd ad;

    public RenlaRixOmniAdStringCallback(RenlaRixOmniAd renlaRixOmniAd) {
        this.ad = renlaRixOmniAd;
    }

    @Override
    public final void call(Object obj) {
        RenlaRixOmniAd.handleCallbackResult(this.ad, (String) obj);
    }
}

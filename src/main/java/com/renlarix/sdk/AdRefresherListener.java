/*
 * Receives AdRefresher refresh notifications and passes each one to
 * RenlaRixBannerAd.handleAdRefresh for the banner ad held here.
 */
package com.renlarix.sdk;

import com.renlarix.sdk.internal.AdRefresher;

public final class AdRefresherListener implements AdRefresher.Listener {
    public final RenlaRixBannerAd ad;

    public AdRefresherListener(RenlaRixBannerAd renlaRixBannerAd) {
        this.ad = renlaRixBannerAd;
    }

    @Override
    public final void onAdRefresh() {
        RenlaRixBannerAd.handleAdRefresh(this.ad);
    }
}

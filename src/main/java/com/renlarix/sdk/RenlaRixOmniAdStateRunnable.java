/*
 * Runnable that captures an ad and an AdState when built, and running it passes that fixed state
 * to RenlaRixOmniAd.applyAdState.
 */
package com.renlarix.sdk;

public final class RenlaRixOmniAdStateRunnable implements Runnable {
    public final RenlaRixOmniAd ad;
    public final RenlaRixOmniAd.AdState state;

    public RenlaRixOmniAdStateRunnable(RenlaRixOmniAd renlaRixOmniAd, RenlaRixOmniAd.AdState adState) {
        this.ad = renlaRixOmniAd;
        this.state = adState;
    }

    @Override
    public final void run() {
        RenlaRixOmniAd.applyAdState(this.ad, this.state);
    }
}

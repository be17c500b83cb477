/*
 * Runnable whose run calls the static RenlaRixOmniAd.runAction on the captured ad.
 */
package com.renlarix.sdk;

public final class RenlaRixOmniAdRunnable implements Runnable {
    public final RenlaRixOmniAd ad;

    public RenlaRixOmniAdRunnable(RenlaRixOmniAd renlaRixOmniAd) {
        this.ad = renlaRixOmniAd;
    }

    @Override
    public final void run() {
        RenlaRixOmniAd.runAction(this.ad);
    }
}

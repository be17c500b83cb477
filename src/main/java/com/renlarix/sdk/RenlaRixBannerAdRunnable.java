/*
 * Runnable bound to one banner ad, where each run calls the static RenlaRixBannerAd.runAction with
 * it.
 */
package com.renlarix.sdk;

public final class RenlaRixBannerAdRunnable implements Runnable {
    public final RenlaRixBannerAd ad;

    public RenlaRixBannerAdRunnable(RenlaRixBannerAd renlaRixBannerAd) {
        this.ad = renlaRixBannerAd;
    }

    @Override
    public final void run() {
        RenlaRixBannerAd.runAction(this.ad);
    }
}

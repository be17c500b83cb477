/*
 * Runnable bound to one interstitial ad, where each run calls the static
 * RenlaRixInterstitialAd.runAction with it.
 */
package com.renlarix.sdk;

public final class RenlaRixInterstitialAdRunnable implements Runnable {
    public final RenlaRixInterstitialAd ad;

    public RenlaRixInterstitialAdRunnable(RenlaRixInterstitialAd renlaRixInterstitialAd) {
        this.ad = renlaRixInterstitialAd;
    }

    @Override
    public final void run() {
        RenlaRixInterstitialAd.runAction(this.ad);
    }
}

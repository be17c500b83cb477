/*
 * Runnable that captures a rewarded ad and one Listener, and running it calls
 * RenlaRixRewardedAd.notifyListener with that fixed pair.
 */
package com.renlarix.sdk;

public final class RenlaRixRewardedAdListenerRunnable implements Runnable {
    public final RenlaRixRewardedAd ad;
    public final RenlaRixRewardedAd.Listener listener;

    public RenlaRixRewardedAdListenerRunnable(RenlaRixRewardedAd renlaRixRewardedAd, RenlaRixRewardedAd.Listener listener) {
        this.ad = renlaRixRewardedAd;
        this.listener = listener;
    }

    @Override
    public final void run() {
        RenlaRixRewardedAd.notifyListener(this.ad, this.listener);
    }
}

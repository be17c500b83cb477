/*
 * Runnable bound to one rewarded ad, where each run calls the static RenlaRixRewardedAd.runAction
 * with it.
 */
package com.renlarix.sdk;

public final class RenlaRixRewardedAdRunnable implements Runnable {
    public final RenlaRixRewardedAd ad;

    public RenlaRixRewardedAdRunnable(RenlaRixRewardedAd renlaRixRewardedAd) {
        this.ad = renlaRixRewardedAd;
    }

    @Override
    public final void run() {
        RenlaRixRewardedAd.runAction(this.ad);
    }
}

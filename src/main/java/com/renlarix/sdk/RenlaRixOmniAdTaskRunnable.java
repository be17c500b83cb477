/*
 * Runnable whose run calls RenlaRixOmniAd.runTask, not runAction, on the captured ad.
 */
package com.renlarix.sdk;

public final class RenlaRixOmniAdTaskRunnable implements Runnable {
    public final RenlaRixOmniAd ad;

    public RenlaRixOmniAdTaskRunnable(RenlaRixOmniAd renlaRixOmniAd) {
        this.ad = renlaRixOmniAd;
    }

    @Override
    public final void run() {
        RenlaRixOmniAd.runTask(this.ad);
    }
}

/*
 * Runnable that captures a RenlaRixRewardedAd$1 handler and a Listener, and running it calls the
 * static RenlaRixRewardedAd$1.notifyListener with both.
 */
package com.renlarix.sdk;

public final class RenlaRixRewardedAdListenerTask implements Runnable {
    public final RenlaRixRewardedAd$1 handler;
    public final RenlaRixRewardedAd.Listener listener;

    public RenlaRixRewardedAdListenerTask(RenlaRixRewardedAd$1 handler, RenlaRixRewardedAd.Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void run() {
        RenlaRixRewardedAd$1.notifyListener(this.handler, this.listener);
    }
}

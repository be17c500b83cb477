/*
 * Runnable that holds an ad and a Position, and running it calls RenlaRixOmniAd.updatePosition
 * rather than the applyPosition that RenlaRixOmniAdPositionRunnable calls.
 */
package com.renlarix.sdk;

public final class RenlaRixOmniAdPositionTask implements Runnable {
    public final RenlaRixOmniAd ad;
    public final RenlaRixOmniAd.Position position;

    public RenlaRixOmniAdPositionTask(RenlaRixOmniAd renlaRixOmniAd, RenlaRixOmniAd.Position position) {
        this.ad = renlaRixOmniAd;
        this.position = position;
    }

    @Override
    public final void run() {
        RenlaRixOmniAd.updatePosition(this.ad, this.position);
    }
}

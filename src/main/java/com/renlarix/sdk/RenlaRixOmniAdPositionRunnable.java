/*
 * Runnable that fixes an ad and a Position at construction, and running it calls
 * RenlaRixOmniAd.applyPosition with that pair, so a different position needs a new instance.
 */
package com.renlarix.sdk;

public final class RenlaRixOmniAdPositionRunnable implements Runnable {
    public final RenlaRixOmniAd ad;
    public final RenlaRixOmniAd.Position position;

    public RenlaRixOmniAdPositionRunnable(RenlaRixOmniAd renlaRixOmniAd, RenlaRixOmniAd.Position position) {
        this.ad = renlaRixOmniAd;
        this.position = position;
    }

    @Override
    public final void run() {
        RenlaRixOmniAd.applyPosition(this.ad, this.position);
    }
}

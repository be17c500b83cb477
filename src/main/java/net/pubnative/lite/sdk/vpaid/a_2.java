/*
 * Runnable that keeps a BaseVideoAd and an IntegrationType from its constructor and, when run,
 * passes both to the static BaseVideoAd.l.
 */
package net.pubnative.lite.sdk.vpaid;

import net.pubnative.lite.sdk.models.IntegrationType;

public final class a_2 implements Runnable {

    public final BaseVideoAd b;
    public final IntegrationType c;

    public a_2(final BaseVideoAd videoAd,
               final IntegrationType integrationType) {
        this.b = videoAd;
        this.c = integrationType;
    }

    @Override
    public void run() {
        BaseVideoAd.l(b, c);
    }
}

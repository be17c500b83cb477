/*
 * Runnable that, when run, passes the BaseVideoAdInternal given at construction to the static
 * BaseVideoAdInternal.c.
 */
package net.pubnative.lite.sdk.vpaid;

public final class d_2 implements Runnable {

    public final BaseVideoAdInternal b;

    public d_2(final BaseVideoAdInternal baseVideoAd) {
        this.b = baseVideoAd;
    }

    @Override
    public void run() {
        BaseVideoAdInternal.c(b);
    }
}

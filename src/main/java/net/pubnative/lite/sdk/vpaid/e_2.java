/*
 * Runnable that defers one call: run passes the stored BaseVideoAdInternal to the static
 * BaseVideoAdInternal.b.
 */
package net.pubnative.lite.sdk.vpaid;

public final class e_2 implements Runnable {

    public final BaseVideoAdInternal b;

    public e_2(final BaseVideoAdInternal baseVideoAd) {
        this.b = baseVideoAd;
    }

    @Override
    public void run() {
        BaseVideoAdInternal.b(b);
    }
}

/*
 * When the controller reports the video prepared, passes the held BaseVideoAdInternal to the
 * static BaseVideoAdInternal.d.
 */
package net.pubnative.lite.sdk.vpaid;

public final class b_2 implements VideoAdController.OnPreparedListener {

    public final BaseVideoAdInternal a;

    public b_2(final BaseVideoAdInternal baseVideoAd) {
        this.a = baseVideoAd;
    }

    @Override
    public void onPrepared() {
        BaseVideoAdInternal.d(a);
    }
}

/*
 * Runnable whose run passes the VideoAd given at construction to VideoAd.m.
 */
package net.pubnative.lite.sdk.vpaid;

public final class f_2 implements Runnable {

    public final VideoAd b;

    public f_2(final VideoAd videoAd) {
        this.b = videoAd;
    }

    @Override
    public void run() {
        VideoAd.m(b);
    }
}

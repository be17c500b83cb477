/*
 * Runnable that holds a BaseVideoAdInternal and a PlayerInfo from construction; running it hands
 * both to the static BaseVideoAdInternal.a.
 */
package net.pubnative.lite.sdk.vpaid;

public final class c_2 implements Runnable {

    public final BaseVideoAdInternal b;
    public final PlayerInfo c;

    public c_2(final BaseVideoAdInternal baseVideoAd,
               final PlayerInfo playerInfo) {
        this.b = baseVideoAd;
        this.c = playerInfo;
    }

    @Override
    public void run() {
        BaseVideoAdInternal.a(b, c);
    }
}

/*
 * Runnable that, when run, passes the VideoAdControllerVast it was built with to the static
 * VideoAdControllerVast.e.
 */
package net.pubnative.lite.sdk.vpaid;

public final class h_2 implements Runnable {

    public final VideoAdControllerVast b;

    public h_2(final VideoAdControllerVast controller) {
        this.b = controller;
    }

    @Override
    public void run() {
        VideoAdControllerVast.e(b);
    }
}

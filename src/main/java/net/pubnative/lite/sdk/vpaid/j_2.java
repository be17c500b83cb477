/*
 * Runnable that carries a VideoAdControllerVast; run hands it to the static
 * VideoAdControllerVast.d.
 */
package net.pubnative.lite.sdk.vpaid;

public final class j_2 implements Runnable {

    public final VideoAdControllerVast b;

    public j_2(final VideoAdControllerVast controller) {
        this.b = controller;
    }

    @Override
    public void run() {
        VideoAdControllerVast.d(b);
    }
}

/*
 * Runnable built around one VideoAdControllerVast; its run calls the static
 * VideoAdControllerVast.c with that controller.
 */
package net.pubnative.lite.sdk.vpaid;

public final class k_2 implements Runnable {

    public final VideoAdControllerVast b;

    public k_2(final VideoAdControllerVast controller) {
        this.b = controller;
    }

    @Override
    public void run() {
        VideoAdControllerVast.c(b);
    }
}

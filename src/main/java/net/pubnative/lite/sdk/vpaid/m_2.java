/*
 * Runnable that keeps a VideoAdControllerVast and, when run, passes it to the static
 * VideoAdControllerVast.a.
 */
package net.pubnative.lite.sdk.vpaid;

public final class m_2 implements Runnable {

    public final VideoAdControllerVast b;

    public m_2(final VideoAdControllerVast controller) {
        this.b = controller;
    }

    @Override
    public void run() {
        VideoAdControllerVast.a(b);
    }
}

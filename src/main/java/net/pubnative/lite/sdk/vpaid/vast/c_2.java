/*
 * Listener for an invalid call-to-action URL that keeps a ViewControllerVast and an
 * InterstitialActionBehaviour from construction; when invalidCTAUrl is reported, both go to the
 * static ViewControllerVast.b.
 */
package net.pubnative.lite.sdk.vpaid.vast;

import net.pubnative.lite.sdk.InterstitialActionBehaviour;
import net.pubnative.lite.sdk.vpaid.InvalidCTAUrlListener;

public final class c_2 implements InvalidCTAUrlListener {

    public final ViewControllerVast a;
    public final InterstitialActionBehaviour b;

    public c_2(final ViewControllerVast controller,
               final InterstitialActionBehaviour behaviour) {
        this.a = controller;
        this.b = behaviour;
    }

    @Override
    public void invalidCTAUrl() {
        ViewControllerVast.b(a, b);
    }
}

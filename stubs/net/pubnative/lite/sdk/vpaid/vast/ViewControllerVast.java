// Stand-in for HyBid's (Verve's Pubnative SDK) ViewControllerVast (not served, its core isn't in the tree): only the members
// the decompiled lambda classes of net.pubnative.lite.sdk.vpaid call; it does nothing and fills no ad.
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;
import net.pubnative.lite.sdk.InterstitialActionBehaviour;

public final class ViewControllerVast {
    public static void c(ViewControllerVast controller, View view) {
    }

    public static void a(ViewControllerVast controller, View view) {
    }

    public static void d(ViewControllerVast controller, View view) {
    }

    public static void b(ViewControllerVast controller, InterstitialActionBehaviour behaviour) {
    }
}

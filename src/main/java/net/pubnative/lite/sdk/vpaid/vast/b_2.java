/*
 * On each click, calls the static ViewControllerVast.a with the stored controller and the clicked
 * View.
 */
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public final class b_2 implements View.OnClickListener {

    public final ViewControllerVast b;

    public b_2(final ViewControllerVast controller) {
        this.b = controller;
    }

    @Override
    public void onClick(final View v) {
        ViewControllerVast.a(b, v);
    }
}

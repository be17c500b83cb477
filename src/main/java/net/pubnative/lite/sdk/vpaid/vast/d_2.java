/*
 * Click listener that forwards its stored ViewControllerVast and the clicked View to the static
 * ViewControllerVast.d on every click.
 */
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public final class d_2 implements View.OnClickListener {

    public final ViewControllerVast b;

    public d_2(final ViewControllerVast controller) {
        this.b = controller;
    }

    @Override
    public void onClick(final View v) {
        ViewControllerVast.d(b, v);
    }
}

/*
 * Forwards every layout change of the observed View to static k6_2.a, with the stored k6_2 first,
 * then the view and all eight new and old bounds in the order Android supplies them.
 */
package app.ogury.listeners;

import android.view.View;

import com.ogury.ad.internal.k6_2;

public final class AdLayoutChangeListener implements View.OnLayoutChangeListener {
    public final k6_2 adLayout;

    public AdLayoutChangeListener(k6_2 adLayout) {
        this.adLayout = adLayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        k6_2.a(this.adLayout, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}

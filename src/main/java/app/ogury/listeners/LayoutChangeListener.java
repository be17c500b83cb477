/*
 * Relays each View layout change to static g_2.a, passing the stored g_2, the view, then the new
 * left, top, right and bottom followed by the old ones, matching the Android callback order.
 */
package app.ogury.listeners;

import android.view.View;

import com.ogury.ad.internal.g_2;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final g_2 layoutObserver;

    public LayoutChangeListener(g_2 layoutObserver) {
        this.layoutObserver = layoutObserver;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        g_2.a(this.layoutObserver, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}

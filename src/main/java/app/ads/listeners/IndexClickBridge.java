/*
 * Click listener that binds a fixed index to g_2.a_2.
 */
package app.ads.listeners;

import android.view.View;

public final class IndexClickBridge implements View.OnClickListener {
    public final com.my.target.g_2.a_2 listener;
    public final int index;

    public IndexClickBridge(com.my.target.g_2.a_2 callback, int i) {
        this.listener = callback;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        // For example, a bridge built with index 2 reports 2 together with whichever view it is
        // attached to on every click.
        this.listener.a(this.index, view);
    }
}

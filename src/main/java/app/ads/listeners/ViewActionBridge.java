/*
 * Click listener that hands every clicked view to a(View) on the held l9_2.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.l9_2;

public final class ViewActionBridge implements View.OnClickListener {
    public final l9_2 target;

    public ViewActionBridge(l9_2 viewRouter) {
        this.target = viewRouter;
    }

    @Override
    public final void onClick(View view) {
        this.target.a(view);
    }
}

/*
 * Click listener that hands each clicked view to the one-argument a(View) on the held d9_2.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.d9_2;

public final class ViewTapBridge implements View.OnClickListener {
    public final d9_2 target;

    public ViewTapBridge(d9_2 bannerClickHandler) {
        this.target = bannerClickHandler;
    }

    @Override
    public final void onClick(View view) {
        this.target.a(view);
    }
}

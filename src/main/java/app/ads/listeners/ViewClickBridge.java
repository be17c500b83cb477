/*
 * Click listener that hands each clicked view to c(View) on the held d9_2.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.d9_2;

public final class ViewClickBridge implements View.OnClickListener {
    public final d9_2 target;

    public ViewClickBridge(d9_2 bannerClickHandler) {
        this.target = bannerClickHandler;
    }

    @Override
    public final void onClick(View view) {
        // ViewTapBridge wraps the same type but calls a(View) instead.
        this.target.c(view);
    }
}

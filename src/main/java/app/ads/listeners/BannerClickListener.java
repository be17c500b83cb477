/*
 * Turns a view click into a call of clickHandler.a with the l4_2 captured at construction and the
 * clicked view, so one listener stays bound to one banner object.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.l4_2;
import com.my.target.w4_2;

public final class BannerClickListener implements View.OnClickListener {

    public final w4_2 clickHandler;
    public final l4_2 clickBanner;

    public BannerClickListener(w4_2 clickHandler, l4_2 clickBanner) {
        this.clickHandler = clickHandler;
        this.clickBanner = clickBanner;
    }

    @Override
    public void onClick(View view) {
        clickHandler.a(clickBanner, view);
    }
}

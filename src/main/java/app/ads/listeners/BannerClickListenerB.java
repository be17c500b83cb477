/*
 * Turns a view click into a call of clickHandler.b with the l4_2 captured at construction and the
 * clicked view; it differs from BannerClickListener only in calling b.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.l4_2;
import com.my.target.w4_2;

public final class BannerClickListenerB implements View.OnClickListener {

    public final w4_2 clickHandler;
    public final l4_2 clickBanner;

    public BannerClickListenerB(w4_2 clickHandler, l4_2 clickBanner) {
        this.clickHandler = clickHandler;
        this.clickBanner = clickBanner;
    }

    @Override
    public void onClick(View view) {
        clickHandler.b(clickBanner, view);
    }
}

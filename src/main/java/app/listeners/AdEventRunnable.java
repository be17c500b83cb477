/*
 * Captures an ad, a d_2 instance and two strings so that each later run passes all four unchanged
 * to the static d_2.a call.
 */
package app.listeners;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.impl.d_2;

public final class AdEventRunnable implements Runnable {
    public final Ad ad;
    public final d_2 impl;
    public final String placement;
    public final String markup;

    public AdEventRunnable(Ad ad, d_2 impl, String placement, String markup) {
        this.ad = ad;
        this.impl = impl;
        this.placement = placement;
        this.markup = markup;
    }

    @Override
    public final void run() {
        d_2.a(ad, impl, placement, markup);
    }
}

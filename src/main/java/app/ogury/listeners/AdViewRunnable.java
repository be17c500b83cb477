/*
 * Defers static s1_2.a on the captured s1_2 instance until the Runnable is executed.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.s1_2;

public final class AdViewRunnable implements Runnable {
    public final s1_2 adView;

    public AdViewRunnable(s1_2 adView) {
        this.adView = adView;
    }

    @Override
    public final void run() {
        s1_2.a(this.adView);
    }
}

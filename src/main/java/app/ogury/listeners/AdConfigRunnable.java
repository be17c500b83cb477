/*
 * Defers q8_2.a on a captured q8_2 and ab_2 pair until run; it differs from AdConfigSaveRunnable
 * only in calling q8_2.a instead of q8_2.b.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.ab_2;
import com.ogury.ad.internal.q8_2;

public final class AdConfigRunnable implements Runnable {
    public final q8_2 adView;
    public final ab_2 config;

    public AdConfigRunnable(q8_2 adView, ab_2 config) {
        this.adView = adView;
        this.config = config;
    }

    @Override
    public final void run() {
        q8_2.a(this.adView, this.config);
    }
}

/*
 * Defers static q8_2.b on the captured q8_2 and ab_2 until run; the matching q8_2.a call is made
 * by AdConfigRunnable.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.ab_2;
import com.ogury.ad.internal.q8_2;

public final class AdConfigSaveRunnable implements Runnable {
    public final q8_2 adView;
    public final ab_2 config;

    public AdConfigSaveRunnable(q8_2 adView, ab_2 config) {
        this.adView = adView;
        this.config = config;
    }

    @Override
    public final void run() {
        q8_2.b(this.adView, this.config);
    }
}

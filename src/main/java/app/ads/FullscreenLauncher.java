/*
 * Holds the ad object passed to the constructor and, when the overriding method runs, passes it to
 * a static method of the fullscreen ad activity.
 */
package app.ads;

import com.chartboost.sdk.impl.l_2;
import com.chartboost.sdk.impl.nk_2;
import com.chartboost.sdk.view.FullscreenAdActivity;

public final class FullscreenLauncher implements nk_2.b_2 {
    public final l_2 ad;

    public FullscreenLauncher(l_2 ad) {
        this.ad = ad;
    }

    @Override
    public final void a() {
        FullscreenAdActivity.a(this.ad);
    }
}

/*
 * Adapts a view click into a call to D8.a, passing the D8 and d8_2 captured at construction,
 * followed by the clicked view.
 */
package app.callbacks;

import android.view.View;

import com.inmobi.media.D8;
import com.inmobi.media.d8_2;

public final class BoundD8ViewClickListener implements View.OnClickListener {
    public final D8 target;
    public final d8_2 adView;

    public BoundD8ViewClickListener(D8 target, d8_2 adView) {
        this.target = target;
        this.adView = adView;
    }

    @Override
    public final void onClick(View view) {
        D8.a(this.target, this.adView, view);
    }
}

/*
 * Routes View click events to static s1_2.a, passing the stored s1_2 instance together with the
 * clicked View.
 */
package app.ogury.listeners;

import android.view.View;

import com.ogury.ad.internal.s1_2;

public final class AdClickListener implements View.OnClickListener {
    public final s1_2 adView;

    public AdClickListener(s1_2 adView) {
        this.adView = adView;
    }

    @Override
    public final void onClick(View view) {
        s1_2.a(this.adView, view);
    }
}

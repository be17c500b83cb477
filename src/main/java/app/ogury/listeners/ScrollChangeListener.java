/*
 * A ViewTreeObserver scroll listener; each scroll change triggers static e1_2.a on the stored
 * e1_2, with no scroll offsets passed along.
 */
package app.ogury.listeners;

import android.view.ViewTreeObserver;

import com.ogury.ad.internal.e1_2;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final e1_2 adView;

    public ScrollChangeListener(e1_2 adView) {
        this.adView = adView;
    }

    @Override
    public final void onScrollChanged() {
        e1_2.a(this.adView);
    }
}

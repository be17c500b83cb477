/*
 * Pre-draw hook that asks the static nk_2.j about the held nk_2; a false result cancels the
 * pending draw pass.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.chartboost.sdk.impl.nk_2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final nk_2 target;

    public PreDrawListener(nk_2 target) {
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        return nk_2.j(target);
    }
}

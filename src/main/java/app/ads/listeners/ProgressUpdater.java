/*
 * Runnable that hands the captured ProgressBar to g7_2.a when run.
 */
package app.ads.listeners;

import android.widget.ProgressBar;

import com.my.target.g7_2;

public final class ProgressUpdater implements Runnable {
    public final g7_2 owner;
    public final ProgressBar bar;

    public ProgressUpdater(g7_2 progressPresenter, ProgressBar progressBar) {
        this.owner = progressPresenter;
        this.bar = progressBar;
    }

    @Override
    public final void run() {
        // The bar is the one given at construction, so one task always targets the same widget.
        this.owner.a(this.bar);
    }
}

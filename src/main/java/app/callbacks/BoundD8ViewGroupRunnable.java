/*
 * Defers a call to D8.a until run. It carries a D8, a J8 and a ViewGroup, all fixed at
 * construction, and passes them in that order without changing them.
 */
package app.callbacks;

import android.view.ViewGroup;

import com.inmobi.media.D8;
import com.inmobi.media.J8;

public final class BoundD8ViewGroupRunnable implements Runnable {
    public final D8 target;
    public final J8 adUnit;
    public final ViewGroup container;

    public BoundD8ViewGroupRunnable(D8 target, J8 adUnit, ViewGroup container) {
        this.target = target;
        this.adUnit = adUnit;
        this.container = container;
    }

    @Override
    public final void run() {
        D8.a(this.target, this.adUnit, this.container);
    }
}

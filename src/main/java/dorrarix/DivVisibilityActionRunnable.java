/*
 * Runnable that, each time it runs, passes its stored tracker to the static
 * DivVisibilityActionTracker.a; the tracker is fixed at construction and never replaced.
 */
package dorrarix;

import com.yandex.div.core.view2.DivVisibilityActionTracker;

public final class DivVisibilityActionRunnable implements Runnable {

    public final DivVisibilityActionTracker tracker;

    public DivVisibilityActionRunnable(DivVisibilityActionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        DivVisibilityActionTracker.a(tracker);
    }
}

/*
 * Calls the single-argument v6_2.a with the v6_2 captured at construction, on each run.
 */
package app.callbacks;

import com.inmobi.media.v6_2;

public final class BoundV6ARunnable implements Runnable {
    public final v6_2 target;

    public BoundV6ARunnable(v6_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        v6_2.a(this.target);
    }
}

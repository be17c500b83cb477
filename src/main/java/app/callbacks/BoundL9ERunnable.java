/*
 * Runs l9_2.e on the l9_2 captured when the runnable was created, each time it executes.
 */
package app.callbacks;

import com.inmobi.media.l9_2;

public final class BoundL9ERunnable implements Runnable {
    public final l9_2 target;

    public BoundL9ERunnable(l9_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        l9_2.e(this.target);
    }
}

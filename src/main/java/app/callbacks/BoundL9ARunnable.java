/*
 * Defers a call to l9_2.a with the l9_2 captured at construction, once per run.
 */
package app.callbacks;

import com.inmobi.media.l9_2;

public final class BoundL9ARunnable implements Runnable {
    public final l9_2 target;

    public BoundL9ARunnable(l9_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        l9_2.a(this.target);
    }
}

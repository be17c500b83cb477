/*
 * Defers the two-argument v6_2.a, passing the v6_2 and String captured at construction in that
 * order.
 */
package app.callbacks;

import com.inmobi.media.v6_2;

public final class BoundV6StringRunnable implements Runnable {
    public final v6_2 target;
    public final String value;

    public BoundV6StringRunnable(v6_2 target, String value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        v6_2.a(this.target, this.value);
    }
}

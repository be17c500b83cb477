/*
 * Defers a single call to the static ec_2.a with the ec_2 captured at construction.
 */
package app.callbacks;

import com.inmobi.media.ec_2;

public final class BoundEc2ARunnable implements Runnable {
    public final ec_2 target;

    public BoundEc2ARunnable(ec_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ec_2.a(this.target);
    }
}

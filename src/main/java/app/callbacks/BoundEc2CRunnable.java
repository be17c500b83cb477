/*
 * Defers a call to the static ec_2.c, passing the ec_2 captured at construction, each time run
 * executes.
 */
package app.callbacks;

import com.inmobi.media.ec_2;

public final class BoundEc2CRunnable implements Runnable {
    public final ec_2 target;

    public BoundEc2CRunnable(ec_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ec_2.c(this.target);
    }
}

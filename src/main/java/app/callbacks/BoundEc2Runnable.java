/*
 * When run, passes the ec_2 fixed at construction to the static ec_2.b, the single-argument
 * overload.
 */
package app.callbacks;

import com.inmobi.media.ec_2;

public final class BoundEc2Runnable implements Runnable {
    public final ec_2 target;

    public BoundEc2Runnable(ec_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ec_2.b(this.target);
    }
}

/*
 * Keeps a d0_2 instance and calls the static d0_2.a with it when run.
 */
package app.callbacks;

import com.inmobi.media.d0_2;

public final class ThrottleDelegate implements Runnable {

    public final d0_2 throttler;

    public ThrottleDelegate(d0_2 getDecision) {
        this.throttler = getDecision;
    }

    @Override
    public final void run() {
        d0_2.a(throttler);
    }
}

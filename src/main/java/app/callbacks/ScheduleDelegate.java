/*
 * Holds one long and calls the one-argument static oe_2.a with it when run, distinct from the
 * two-argument overload.
 */
package app.callbacks;

import com.inmobi.media.oe_2;

public final class ScheduleDelegate implements Runnable {

    public final long iteration;

    public ScheduleDelegate(long nextIteration) {
        this.iteration = nextIteration;
    }

    @Override
    public final void run() {
        oe_2.a(iteration);
    }
}

/*
 * Stores a long and an int and passes them, long first as in the constructor, to the two-argument
 * static oe_2.a.
 */
package app.callbacks;

import com.inmobi.media.oe_2;

public final class ScheduleCountDelegate implements Runnable {

    public final int limit;
    public final long delay;

    public ScheduleCountDelegate(long firstDelay, int limit) {
        this.delay = firstDelay;
        this.limit = limit;
    }

    @Override
    public final void run() {
        oe_2.a(delay, limit);
    }
}

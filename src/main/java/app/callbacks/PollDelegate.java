/*
 * Stores one e3_2 instance and calls the static e3_2.a with it on each run.
 */
package app.callbacks;

import com.inmobi.media.e3_2;

public final class PollDelegate implements Runnable {

    public final e3_2 monitor;

    public PollDelegate(e3_2 poll) {
        this.monitor = poll;
    }

    @Override
    public final void run() {
        e3_2.a(monitor);
    }
}

/*
 * Keeps a c1_2 instance and calls the single-argument static c1_2.a on it when executed.
 */
package app.callbacks;

import com.inmobi.media.c1_2;

public final class ExitCheckDelegate implements Runnable {

    public final c1_2 monitor;

    public ExitCheckDelegate(c1_2 checkExitReason) {
        this.monitor = checkExitReason;
    }

    @Override
    public final void run() {
        c1_2.a(monitor);
    }
}

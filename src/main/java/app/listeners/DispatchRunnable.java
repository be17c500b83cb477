/*
 * Runnable that, when run, passes the held zb_2 instance to the static zb_2.a.
 */
package app.listeners;

import com.chartboost.sdk.impl.zb_2;

public final class DispatchRunnable implements Runnable {
    public final zb_2 task;

    public DispatchRunnable(zb_2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        zb_2.a(task);
    }
}

/*
 * Wraps an xj_2 instance so each run hands it to the static xj_2.a call.
 */
package app.listeners;

import com.chartboost.sdk.impl.xj_2;

public final class ChartboostTaskRunnable implements Runnable {
    public final xj_2 task;

    public ChartboostTaskRunnable(xj_2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        xj_2.a(task);
    }
}

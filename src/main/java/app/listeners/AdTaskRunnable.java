/*
 * Defers a static d_2.a call on the held d_2 until the runnable is run.
 */
package app.listeners;

import com.chartboost.sdk.impl.d_2;

public final class AdTaskRunnable implements Runnable {
    public final d_2 task;

    public AdTaskRunnable(d_2 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        d_2.a(task);
    }
}

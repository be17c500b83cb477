/*
 * Runnable that, when run, calls a(context) on the stored r2_2 with the Context given at
 * construction.
 */
package app.ads.listeners;

import android.content.Context;

import com.my.target.r2_2;

public final class ContextTaskRunnerB implements Runnable {

    public final r2_2 task;
    public final Context context;

    public ContextTaskRunnerB(r2_2 task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
        task.a(context);
    }
}

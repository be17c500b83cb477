/*
 * Holds a Function1 and a ub_2 and calls ub_2.b with them when run; TrackerQueryDelegate is
 * identical except that it calls ub_2.a.
 */
package app.callbacks;

import com.inmobi.media.ub_2;

import kotlin.jvm.functions.Function1;

public final class TrackerQueryAsyncDelegate implements Runnable {

    public final Function1 callback;
    public final ub_2 target;

    public TrackerQueryAsyncDelegate(Function1 callback, ub_2 target) {
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void run() {
        ub_2.b(callback, target);
    }
}

/*
 * Stores a Kotlin Function1 and a ub_2 and, when executed, passes them callback first to the
 * static ub_2.a overload taking those two types.
 */
package app.callbacks;

import com.inmobi.media.ub_2;

import kotlin.jvm.functions.Function1;

public final class TrackerQueryDelegate implements Runnable {

    public final Function1 callback;
    public final ub_2 target;

    public TrackerQueryDelegate(Function1 callback, ub_2 target) {
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void run() {
        ub_2.a(callback, target);
    }
}

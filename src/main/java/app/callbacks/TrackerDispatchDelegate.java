/*
 * Pairs a Kotlin Function1 with a ub_2 and, when run, passes them to ob_2.a; the ub_2 argument
 * type, not nb_2, selects this overload over EventDispatchDelegate's.
 */
package app.callbacks;

import com.inmobi.media.ob_2;
import com.inmobi.media.ub_2;

import kotlin.jvm.functions.Function1;

public final class TrackerDispatchDelegate implements Runnable {

    public final Function1 callback;
    public final ub_2 target;

    public TrackerDispatchDelegate(Function1 callback, ub_2 target) {
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void run() {
        ob_2.a(callback, target);
    }
}

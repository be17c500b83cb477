/*
 * Defers r_2.a with a z5_2, a Context and a long, passed in that order. The long is copied at
 * construction, and the Context stays strongly reachable until the runnable is dropped.
 */
package app.callbacks;

import android.content.Context;

import com.inmobi.media.r_2;
import com.inmobi.media.z5_2;

public final class BoundZ5ContextRunnable implements Runnable {
    public final z5_2 target;
    public final Context context;
    public final long delay;

    public BoundZ5ContextRunnable(z5_2 target, Context context, long delay) {
        this.target = target;
        this.context = context;
        this.delay = delay;
    }

    @Override
    public final void run() {
        r_2.a(this.target, this.context, this.delay);
    }
}

/*
 * Defers the S0.a overload that takes a Yd, passing the S0 and Yd captured at construction in that
 * order.
 */
package app.callbacks;

import com.inmobi.media.S0;
import com.inmobi.media.Yd;

public final class BoundS0YdRunnable implements Runnable {
    public final S0 target;
    public final Yd value;

    public BoundS0YdRunnable(S0 target, Yd value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        S0.a(this.target, this.value);
    }
}

/*
 * Though it stores an S0, run calls K0.b rather than a method on S0, passing that S0 as the
 * argument.
 */
package app.callbacks;

import com.inmobi.media.K0;
import com.inmobi.media.S0;

public final class BoundS0Runnable implements Runnable {
    public final S0 target;

    public BoundS0Runnable(S0 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        K0.b(this.target);
    }
}

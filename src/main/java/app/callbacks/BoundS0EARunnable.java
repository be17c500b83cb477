/*
 * Calls the static S0.e with the S0 captured at construction each time it runs.
 */
package app.callbacks;

import com.inmobi.media.S0;

public final class BoundS0EARunnable implements Runnable {
    public final S0 target;

    public BoundS0EARunnable(S0 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        S0.e(this.target);
    }
}

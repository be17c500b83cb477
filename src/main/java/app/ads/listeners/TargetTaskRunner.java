/*
 * Runnable that calls the no-argument b() on the held bc_2.
 */
package app.ads.listeners;

import com.my.target.bc_2;

public final class TargetTaskRunner implements Runnable {
    public final bc_2 target;

    public TargetTaskRunner(bc_2 stateTarget) {
        this.target = stateTarget;
    }

    @Override
    public final void run() {
        this.target.b();
    }
}

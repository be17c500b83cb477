/*
 * Runnable that calls the no-argument q() on the held g5_2.
 */
package app.ads.listeners;

import com.my.target.g5_2;

public final class TargetRefresher implements Runnable {
    public final g5_2 target;

    public TargetRefresher(g5_2 contextTarget) {
        this.target = contextTarget;
    }

    @Override
    public final void run() {
        this.target.q();
    }
}

/*
 * Runnable that calls the no-argument b() on the held u9_2.
 */
package app.ads.listeners;

import com.my.target.u9_2;

public final class TargetStopper implements Runnable {
    public final u9_2 target;

    public TargetStopper(u9_2 releaseTarget) {
        this.target = releaseTarget;
    }

    @Override
    public final void run() {
        this.target.b();
    }
}

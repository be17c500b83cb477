/*
 * Runnable that calls the no-argument c() on the held m0_2.
 */
package app.ads.listeners;

public final class TargetCleanup implements Runnable {
    public final com.my.target.m0_2 target;

    public TargetCleanup(com.my.target.m0_2 actionRunner) {
        this.target = actionRunner;
    }

    @Override
    public final void run() {
        this.target.c();
    }
}

/*
 * Runnable that calls the no-argument g() on the held e3_2.
 */
package app.ads.listeners;

public final class TargetRunner implements Runnable {
    public final com.my.target.e3_2 target;

    public TargetRunner(com.my.target.e3_2 progressTracker) {
        this.target = progressTracker;
    }

    @Override
    public final void run() {
        this.target.g();
    }
}

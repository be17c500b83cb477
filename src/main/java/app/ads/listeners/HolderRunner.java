/*
 * Runnable that calls the no-argument b() on the a3_2 instance captured at construction.
 */
package app.ads.listeners;

public final class HolderRunner implements Runnable {
    public final com.my.target.a3_2 holder;

    public HolderRunner(com.my.target.a3_2 bannerTracker) {
        this.holder = bannerTracker;
    }

    @Override
    public final void run() {
        this.holder.b();
    }
}

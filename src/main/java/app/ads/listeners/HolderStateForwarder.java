/*
 * Implements a3_2.b_2 by passing each boolean back into a(boolean) on the held a3_2 instance.
 */
package app.ads.listeners;

public final class HolderStateForwarder implements com.my.target.a3_2.b_2 {
    public final com.my.target.a3_2 holder;

    public HolderStateForwarder(com.my.target.a3_2 bannerTracker) {
        this.holder = bannerTracker;
    }

    @Override
    public final void a(boolean z) {
        this.holder.a(z);
    }
}

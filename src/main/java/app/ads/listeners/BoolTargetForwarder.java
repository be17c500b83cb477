/*
 * Implements dc_2.a_2 by passing each boolean it receives unchanged to a(boolean) on the held e3_2
 * object.
 */
package app.ads.listeners;

import com.my.target.dc_2;

public final class BoolTargetForwarder implements dc_2.a_2 {
    public final com.my.target.e3_2 target;

    public BoolTargetForwarder(com.my.target.e3_2 progressTracker) {
        this.target = progressTracker;
    }

    @Override
    public final void a(boolean z) {
        this.target.a(z);
    }
}

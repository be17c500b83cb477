/*
 * Implements dc_2.a_2 by passing each boolean unchanged to a(boolean) on the held bc_2.
 */
package app.ads.listeners;

import com.my.target.bc_2;
import com.my.target.dc_2;

public final class TargetFlagForwarder implements dc_2.a_2 {
    public final bc_2 target;

    public TargetFlagForwarder(bc_2 stateTarget) {
        this.target = stateTarget;
    }

    @Override
    public final void a(boolean z) {
        this.target.a(z);
    }
}

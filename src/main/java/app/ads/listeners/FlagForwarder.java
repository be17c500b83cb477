/*
 * Implements a3_2.b_2 by passing the boolean to b(boolean) on the held r7_2, not to a().
 */
package app.ads.listeners;

import com.my.target.r7_2;

public final class FlagForwarder implements com.my.target.a3_2.b_2 {
    public final r7_2 target;

    public FlagForwarder(r7_2 target) {
        this.target = target;
    }

    @Override
    public final void a(boolean z) {
        this.target.b(z);
    }
}

/*
 * Implements j0_2.d_2: each call of a() calls d on the hc_2 owner with the string fixed at
 * construction.
 */
package app.ads.listeners;

import com.my.target.hc_2;
import com.my.target.j0_2;

public final class StringCallbackTask implements j0_2.d_2 {

    public final hc_2 owner;
    public final String slotId;

    public StringCallbackTask(hc_2 owner, String slotId) {
        this.owner = owner;
        this.slotId = slotId;
    }

    @Override
    public void a() {
        owner.d(slotId);
    }
}

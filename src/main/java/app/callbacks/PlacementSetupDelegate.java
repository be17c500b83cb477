/*
 * Pairs a p8_2 with an S0 and, when executed, passes them to J0.a, a static method on a third
 * class rather than on either argument's type.
 */
package app.callbacks;

import com.inmobi.media.J0;
import com.inmobi.media.S0;
import com.inmobi.media.p8_2;

public final class PlacementSetupDelegate implements Runnable {

    public final p8_2 placement;
    public final S0 unit;

    public PlacementSetupDelegate(p8_2 add, S0 at) {
        this.placement = add;
        this.unit = at;
    }

    @Override
    public final void run() {
        J0.a(placement, unit);
    }
}

/*
 * Defers a call to the static x2_2.a by freezing its five arguments at construction; running the
 * task passes them in the order the constructor received them.
 */
package app.callbacks;

import com.inmobi.media.Z1;
import com.inmobi.media.x2_2;
import com.inmobi.media.z5_2;

import java.util.Map;

public final class AdLoadTask implements Runnable {

    public final String placement;

    /**
     * A raw Map, so no key or value types are checked when it is passed on.
     */
    public final Map params;

    public final boolean testMode;

    public final z5_2 owner;

    public final Z1 callback;

    public AdLoadTask(String placement, Map params, boolean testMode, z5_2 owner, Z1 callback) {
        this.placement = placement;
        this.params = params;
        this.testMode = testMode;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        x2_2.a(placement, params, testMode, owner, callback);
    }

}

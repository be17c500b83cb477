/*
 * Defers R1.y, passing the R1 and AdMetaInfo captured at construction. The runnable with the same
 * fields calls R1.z instead.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.R1;

public final class BoundR1AdMetaRunnable implements Runnable {
    public final R1 target;
    public final AdMetaInfo meta;

    public BoundR1AdMetaRunnable(R1 target, AdMetaInfo meta) {
        this.target = target;
        this.meta = meta;
    }

    @Override
    public final void run() {
        R1.y(this.target, this.meta);
    }
}

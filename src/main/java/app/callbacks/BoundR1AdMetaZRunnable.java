/*
 * Defers R1.z with the R1 and AdMetaInfo captured at construction, passing them in that order each
 * time it runs.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.R1;

public final class BoundR1AdMetaZRunnable implements Runnable {
    public final R1 target;
    public final AdMetaInfo meta;

    public BoundR1AdMetaZRunnable(R1 target, AdMetaInfo meta) {
        this.target = target;
        this.meta = meta;
    }

    @Override
    public final void run() {
        R1.z(this.target, this.meta);
    }
}

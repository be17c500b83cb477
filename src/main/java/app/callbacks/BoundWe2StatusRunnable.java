/*
 * Defers we_2.a, passing the we_2 and the InMobiAdRequestStatus it was built with. The status is
 * fixed at construction rather than looked up at run time.
 */
package app.callbacks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.we_2;

public final class BoundWe2StatusRunnable implements Runnable {
    public final we_2 target;
    public final InMobiAdRequestStatus status;

    public BoundWe2StatusRunnable(we_2 target, InMobiAdRequestStatus status) {
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        we_2.a(this.target, this.status);
    }
}

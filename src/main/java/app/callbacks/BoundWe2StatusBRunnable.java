/*
 * Defers we_2.b with a we_2 and an InMobiAdRequestStatus captured at construction. The same pair
 * goes to we_2.a in the status runnable without the B suffix.
 */
package app.callbacks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.we_2;

public final class BoundWe2StatusBRunnable implements Runnable {
    public final we_2 target;
    public final InMobiAdRequestStatus status;

    public BoundWe2StatusBRunnable(we_2 target, InMobiAdRequestStatus status) {
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        we_2.b(this.target, this.status);
    }
}

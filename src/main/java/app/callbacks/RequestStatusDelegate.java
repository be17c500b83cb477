/*
 * Holds an S0, a we_2 and an InMobiAdRequestStatus and, when run, passes them to the
 * three-argument static we_2.a, a separate overload from those the Container delegates call.
 */
package app.callbacks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.S0;
import com.inmobi.media.we_2;

public final class RequestStatusDelegate implements Runnable {

    public final S0 handler;
    public final we_2 container;
    public final InMobiAdRequestStatus status;

    public RequestStatusDelegate(S0 onError, we_2 handle, InMobiAdRequestStatus inMobiAdRequestStatus) {
        this.handler = onError;
        this.container = handle;
        this.status = inMobiAdRequestStatus;
    }

    @Override
    public final void run() {
        we_2.a(handler, container, status);
    }
}

/*
 * Captures a we_2 and a Yd, and when run passes both to we_2.a, the overload selected by the Yd
 * parameter type.
 */
package app.callbacks;

import com.inmobi.media.Yd;
import com.inmobi.media.we_2;

public final class ContainerEventDelegate implements Runnable {

    public final we_2 handler;
    public final Yd event;

    public ContainerEventDelegate(we_2 onError, Yd failure) {
        this.handler = onError;
        this.event = failure;
    }

    @Override
    public final void run() {
        we_2.a(handler, event);
    }
}

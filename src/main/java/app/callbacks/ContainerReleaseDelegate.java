/*
 * Defers the static we_2.c call on a stored we_2 instance until this Runnable is executed on some
 * thread.
 */
package app.callbacks;

import com.inmobi.media.we_2;

public final class ContainerReleaseDelegate implements Runnable {

    public final we_2 handler;

    public ContainerReleaseDelegate(we_2 sendCallbackSafely) {
        this.handler = sendCallbackSafely;
    }

    @Override
    public final void run() {
        we_2.c(handler);
    }
}

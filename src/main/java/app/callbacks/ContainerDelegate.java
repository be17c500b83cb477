/*
 * Keeps a single we_2 instance and invokes the one-argument static we_2.a on it when executed.
 */
package app.callbacks;

import com.inmobi.media.we_2;

public final class ContainerDelegate implements Runnable {

    public final we_2 handler;

    public ContainerDelegate(we_2 loadAdInternal) {
        this.handler = loadAdInternal;
    }

    @Override
    public final void run() {
        we_2.a(handler);
    }
}

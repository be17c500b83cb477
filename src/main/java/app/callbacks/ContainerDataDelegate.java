/*
 * Defers the call we_2.a with a stored we_2 and D1; the D1 argument type selects this overload
 * over the byte[] and Yd ones.
 */
package app.callbacks;

import com.inmobi.media.D1;
import com.inmobi.media.we_2;

public final class ContainerDataDelegate implements Runnable {

    public final we_2 handler;
    public final D1 data;

    public ContainerDataDelegate(we_2 loadAdInternal, D1 adData) {
        this.handler = loadAdInternal;
        this.data = adData;
    }

    @Override
    public final void run() {
        we_2.a(handler, data);
    }
}

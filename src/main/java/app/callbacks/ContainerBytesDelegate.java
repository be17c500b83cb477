/*
 * Stores a we_2 instance and a byte array, then forwards both to the static we_2.a when run; the
 * array is kept by reference, not copied.
 */
package app.callbacks;

import com.inmobi.media.we_2;

public final class ContainerBytesDelegate implements Runnable {

    public final we_2 handler;
    public final byte[] response;

    public ContainerBytesDelegate(we_2 loadAdInternal, byte[] bArr) {
        this.handler = loadAdInternal;
        this.response = bArr;
    }

    @Override
    public final void run() {
        we_2.a(handler, response);
    }
}

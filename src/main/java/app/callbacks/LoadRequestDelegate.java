/*
 * Stores a c8_2 and an Xe until execution, then passes them in that order to the static c8_2.a on
 * the running thread.
 */
package app.callbacks;

import com.inmobi.media.Xe;
import com.inmobi.media.c8_2;

public final class LoadRequestDelegate implements Runnable {

    public final c8_2 loader;
    public final Xe request;

    public LoadRequestDelegate(c8_2 load, Xe loadRequest) {
        this.loader = load;
        this.request = loadRequest;
    }

    @Override
    public final void run() {
        c8_2.a(loader, request);
    }
}

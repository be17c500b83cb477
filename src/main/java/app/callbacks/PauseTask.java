/*
 * Runnable that calls the single-argument E1.a with its captured host.
 */
package app.callbacks;

import com.inmobi.media.E1;

public final class PauseTask implements Runnable {

    public final E1 host;

    public PauseTask(E1 host) {
        this.host = host;
    }

    @Override
    public final void run() {
        E1.a(host);
    }

}

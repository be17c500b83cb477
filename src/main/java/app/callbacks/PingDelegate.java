/*
 * Keeps an O4 instance and passes it to the static O4.a when the Runnable runs.
 */
package app.callbacks;

import com.inmobi.media.O4;

public final class PingDelegate implements Runnable {

    public final O4 pinger;

    public PingDelegate(O4 ping) {
        this.pinger = ping;
    }

    @Override
    public final void run() {
        O4.a(pinger);
    }
}

/*
 * Holds an o6_2 reference and hands it to the static o6_2.A when the Runnable runs.
 */
package app.callbacks;

import com.inmobi.media.o6_2;

public final class SessionStopDelegate implements Runnable {

    public final o6_2 host;

    public SessionStopDelegate(o6_2 session) {
        this.host = session;
    }

    @Override
    public final void run() {
        o6_2.A(host);
    }
}

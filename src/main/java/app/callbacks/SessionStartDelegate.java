/*
 * Keeps an o6_2 instance and passes it to the static o6_2.z once executed.
 */
package app.callbacks;

import com.inmobi.media.o6_2;

public final class SessionStartDelegate implements Runnable {

    public final o6_2 host;

    public SessionStartDelegate(o6_2 session) {
        this.host = session;
    }

    @Override
    public final void run() {
        o6_2.z(host);
    }
}

/*
 * Keeps an Oe instance and, when run, passes it to the static Oe.a.
 */
package app.callbacks;

import com.inmobi.media.Oe;

public final class QueueDrainDelegate implements Runnable {

    public final Oe eventQueue;

    public QueueDrainDelegate(Oe event) {
        this.eventQueue = event;
    }

    @Override
    public final void run() {
        Oe.a(eventQueue);
    }
}

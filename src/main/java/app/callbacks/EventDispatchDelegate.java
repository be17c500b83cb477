/*
 * Pairs a Kotlin Function1 with an nb_2 value and, when run, hands both to ob_2.a, so the thread
 * running this decides where that call happens.
 */
package app.callbacks;

import com.inmobi.media.nb_2;
import com.inmobi.media.ob_2;

import kotlin.jvm.functions.Function1;

public final class EventDispatchDelegate implements Runnable {

    public final Function1 callback;
    public final nb_2 event;

    public EventDispatchDelegate(Function1 callback, nb_2 event) {
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void run() {
        ob_2.a(callback, event);
    }
}

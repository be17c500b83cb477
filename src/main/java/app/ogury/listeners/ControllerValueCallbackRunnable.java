/*
 * Captures a y1_2 owner, a Kotlin Function1 and a value, then on run passes all three to static
 * y1_2.a; the value is held as a plain Object, so no type check happens before run.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.y1_2;

import kotlin.jvm.functions.Function1;

public final class ControllerValueCallbackRunnable implements Runnable {
    public final y1_2 owner;
    public final Function1 callback;
    public final Object value;

    public ControllerValueCallbackRunnable(y1_2 owner, Function1 callback, Object value) {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        y1_2.a(this.owner, this.callback, this.value);
    }
}

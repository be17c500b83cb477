/*
 * Defers the three-argument static qd_2.a with a qd_2, a Kotlin Function1 and an Object value that
 * reaches qd_2.a unchanged; the two-argument form is called by ControllerCallbackRunnable.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.qd_2;

import kotlin.jvm.functions.Function1;

public final class ControllerValueRunnable implements Runnable {
    public final qd_2 adController;
    public final Function1 callback;
    public final Object value;

    public ControllerValueRunnable(qd_2 adController, Function1 callback, Object value) {
        this.adController = adController;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        qd_2.a(this.adController, this.callback, this.value);
    }
}

/*
 * Captures a qd_2 and a Kotlin Function1 and, when run, passes both to static qd_2.a;
 * ControllerValueRunnable uses the three-argument form that also supplies a value.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.qd_2;

import kotlin.jvm.functions.Function1;

public final class ControllerCallbackRunnable implements Runnable {
    public final qd_2 adController;
    public final Function1 callback;

    public ControllerCallbackRunnable(qd_2 adController, Function1 callback) {
        this.adController = adController;
        this.callback = callback;
    }

    @Override
    public final void run() {
        qd_2.a(this.adController, this.callback);
    }
}

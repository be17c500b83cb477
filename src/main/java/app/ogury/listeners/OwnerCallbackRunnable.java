/*
 * Captures a y1_2 owner and a Kotlin Function0 and on run passes them to static y1_2.a; the y1_2.b
 * form is called by OwnerActionRunnable.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.y1_2;

import kotlin.jvm.functions.Function0;

public final class OwnerCallbackRunnable implements Runnable {
    public final y1_2 owner;
    public final Function0 action;

    public OwnerCallbackRunnable(y1_2 owner, Function0 action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        y1_2.a(this.owner, this.action);
    }
}

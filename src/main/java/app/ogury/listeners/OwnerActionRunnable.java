/*
 * Defers static y1_2.b with a captured y1_2 owner and Kotlin Function0; OwnerCallbackRunnable
 * takes the same inputs but calls y1_2.a instead.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.y1_2;

import kotlin.jvm.functions.Function0;

public final class OwnerActionRunnable implements Runnable {
    public final y1_2 owner;
    public final Function0 action;

    public OwnerActionRunnable(y1_2 owner, Function0 action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        y1_2.b(this.owner, this.action);
    }
}

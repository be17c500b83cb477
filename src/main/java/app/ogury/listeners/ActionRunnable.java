/*
 * Wraps a Kotlin Function0 so it can be posted as a Runnable; running it passes the function to
 * cf_2.a.
 */
package app.ogury.listeners;

import com.ogury.ad.internal.cf_2;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        cf_2.a(this.action);
    }
}

/*
 * Wraps a pk_2 instance so running it calls the static pk_2.i on that instance.
 */
package app.listeners;

import com.chartboost.sdk.impl.pk_2;

public final class CallbackRunnable implements Runnable {
    public final pk_2 target;

    public CallbackRunnable(pk_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        pk_2.i(target);
    }
}

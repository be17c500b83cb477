/*
 * Defers m6_2.a with a captured m6_2 and an int. The int is copied at construction, so later
 * changes by the caller don't reach it.
 */
package app.callbacks;

import com.inmobi.media.m6_2;

public final class BoundM6IntRunnable implements Runnable {
    public final m6_2 target;
    public final int value;

    public BoundM6IntRunnable(m6_2 target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        m6_2.a(this.target, this.value);
    }
}

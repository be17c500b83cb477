/*
 * Runs m6_2.e on the m6_2 supplied at construction, each time it executes.
 */
package app.callbacks;

import com.inmobi.media.m6_2;

public final class BoundM6Runnable implements Runnable {
    public final m6_2 target;

    public BoundM6Runnable(m6_2 target) {
        this.target = target;
    }

    @Override
    public final void run() {
        m6_2.e(this.target);
    }
}

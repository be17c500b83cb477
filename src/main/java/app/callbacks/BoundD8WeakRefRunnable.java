/*
 * Runs D8.a with a WeakReference, so the referent may already be cleared by the time run executes.
 */
package app.callbacks;

import com.inmobi.media.D8;

import java.lang.ref.WeakReference;

public final class BoundD8WeakRefRunnable implements Runnable {
    public final WeakReference ref;

    public BoundD8WeakRefRunnable(WeakReference ref) {
        this.ref = ref;
    }

    @Override
    public final void run() {
        D8.a(this.ref);
    }
}

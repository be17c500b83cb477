/*
 * Holds only a WeakReference and hands that reference, not its referent, to D8.b when run.
 */
package app.callbacks;

import com.inmobi.media.D8;

import java.lang.ref.WeakReference;

public final class BoundD8WeakRunnable implements Runnable {
    public final WeakReference ref;

    public BoundD8WeakRunnable(WeakReference ref) {
        this.ref = ref;
    }

    @Override
    public final void run() {
        D8.b(this.ref);
    }
}

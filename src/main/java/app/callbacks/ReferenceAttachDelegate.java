/*
 * Stores an S0 and a WeakReference and, when run, passes them to P0.a; the WeakReference may
 * already be cleared by then, since it does not keep its referent alive.
 */
package app.callbacks;

import com.inmobi.media.P0;
import com.inmobi.media.S0;

import java.lang.ref.WeakReference;

public final class ReferenceAttachDelegate implements Runnable {

    public final S0 unit;
    public final WeakReference reference;

    public ReferenceAttachDelegate(S0 callback, WeakReference setAdLoadCallback) {
        this.unit = callback;
        this.reference = setAdLoadCallback;
    }

    @Override
    public final void run() {
        P0.a(unit, reference);
    }
}

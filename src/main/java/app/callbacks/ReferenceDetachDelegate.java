/*
 * Same shape as ReferenceAttachDelegate but calls P0.b, passing the stored S0 and a WeakReference
 * whose referent the garbage collector may clear before run.
 */
package app.callbacks;

import com.inmobi.media.P0;
import com.inmobi.media.S0;

import java.lang.ref.WeakReference;

public final class ReferenceDetachDelegate implements Runnable {

    public final S0 unit;
    public final WeakReference reference;

    public ReferenceDetachDelegate(S0 callback, WeakReference setAdLoadCallback) {
        this.unit = callback;
        this.reference = setAdLoadCallback;
    }

    @Override
    public final void run() {
        P0.b(unit, reference);
    }
}

/*
 * Keeps one S0 instance and passes it to the static K0.a when this Runnable runs.
 */
package app.callbacks;

import com.inmobi.media.K0;
import com.inmobi.media.S0;

public final class UnitCleanupDelegate implements Runnable {

    public final S0 unit;

    public UnitCleanupDelegate(S0 callInit) {
        this.unit = callInit;
    }

    @Override
    public final void run() {
        K0.a(unit);
    }
}

/*
 * Field-less Runnable that invokes the static te_2.f each time it runs.
 */
package app.callbacks;

import com.inmobi.media.te_2;

public final class TelemetryFlushDelegate implements Runnable {

    public TelemetryFlushDelegate() {
    }

    @Override
    public final void run() {
        te_2.f();
    }
}

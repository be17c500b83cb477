/*
 * Field-less Runnable that calls the static oe_2.b each time it is run.
 */
package app.callbacks;

import com.inmobi.media.oe_2;

public final class ScheduleCancelDelegate implements Runnable {

    public ScheduleCancelDelegate() {
    }

    @Override
    public final void run() {
        oe_2.b();
    }
}

/*
 * Holds a Context so that e_2.a can be invoked with it later as a Runnable.
 */
package app.config3;

import android.content.Context;

final public class ContextRunnable implements Runnable {
    public final Context context;

    public ContextRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        com.pelrorio.fenvelia.e_2.a(context);
    }
}

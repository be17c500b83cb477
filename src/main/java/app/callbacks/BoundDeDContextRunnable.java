/*
 * Keeps a Context until run and passes it to De.d. The context stays strongly reachable while this
 * runnable is pending.
 */
package app.callbacks;

import android.content.Context;

import com.inmobi.media.De;

public final class BoundDeDContextRunnable implements Runnable {
    public final Context context;

    public BoundDeDContextRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        De.d(this.context);
    }
}

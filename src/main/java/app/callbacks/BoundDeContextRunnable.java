/*
 * Keeps a Context until run, then passes it to De.b. The context stays strongly reachable while
 * this runnable is queued.
 */
package app.callbacks;

import android.content.Context;

import com.inmobi.media.De;

public final class BoundDeContextRunnable implements Runnable {
    public final Context context;

    public BoundDeContextRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        De.b(this.context);
    }
}

/*
 * Defers a call to r2_2.a, passing an l2_2, an r2_2 and an Android Handler captured at
 * construction. The argument order is first, second, handler.
 */
package app.callbacks;

import android.os.Handler;

import com.inmobi.media.l2_2;
import com.inmobi.media.r2_2;

public final class BoundL2R2HandlerRunnable implements Runnable {
    public final l2_2 first;
    public final r2_2 second;
    public final Handler handler;

    public BoundL2R2HandlerRunnable(l2_2 first, r2_2 second, Handler handler) {
        this.first = first;
        this.second = second;
        this.handler = handler;
    }

    @Override
    public final void run() {
        r2_2.a(this.first, this.second, this.handler);
    }
}

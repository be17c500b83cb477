/*
 * Field-less Runnable whose only effect is calling the static D5.c when run.
 */
package app.callbacks;

import com.inmobi.media.D5;

public final class DebugLogDelegate implements Runnable {

    public DebugLogDelegate() {
    }

    @Override
    public final void run() {
        D5.c();
    }
}

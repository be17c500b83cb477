/*
 * Adapts a Function0 to Runnable: run invokes the callback and discards its return value, so the
 * callback can go through a Handler.
 */
package app.playback;

import com.app.data.MusicService.SkipAdCallbacks;

import kotlin.jvm.functions.Function0;

public final class SkipActionRunnable implements Runnable {
    public final Function0 callback;

    public SkipActionRunnable(final Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke();
    }
}

/*
 * Deferred action that calls setSessionActivity on the service, then queues the stored callback,
 * wrapped in SkipActionFallbackRunnable, on the service's main looper.
 */
package app.playback;

import android.os.Handler;

import kotlin.Unit;

import com.app.data.MusicService;

import kotlin.jvm.functions.Function0;

public final class SkipAdCompletionThunk implements Function0 {
    public final MusicService service;
    public final Function0 callback;

    public SkipAdCompletionThunk(final MusicService service, final Function0 callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.service.setSessionActivity();
        // A new Handler is made on each call, and posting only queues the runnable, so invoke
        // returns before the callback runs.
        new Handler(this.service.getMainLooper()).post(new SkipActionFallbackRunnable(this.callback));
        return Unit.INSTANCE;
    }
}

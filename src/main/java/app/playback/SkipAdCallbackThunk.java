/*
 * Deferred action that calls setSessionActivity on the bound service, then posts the stored
 * callback to the service's main looper through SkipActionRunnable. The callback therefore runs
 * later on the main thread, not inside invoke.
 */
package app.playback;

import android.os.Handler;

import kotlin.Unit;

import com.app.data.MusicService;

import kotlin.jvm.functions.Function0;

public final class SkipAdCallbackThunk implements Function0 {
    public final MusicService service;
    public final Function0 callback;

    public SkipAdCallbackThunk(final MusicService service, final Function0 callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.service.setSessionActivity();
        new Handler(this.service.getMainLooper()).post(new SkipActionRunnable(this.callback));
        return Unit.INSTANCE;
    }
}

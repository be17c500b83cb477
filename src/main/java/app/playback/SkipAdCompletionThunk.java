package app.playback;

import com.app.data.MusicService;
import com.app.data.MusicService.SkipAdCallbacks;

import kotlin.jvm.functions.Function0;

/**
 * Captures both the service and the caller's callback, so skipAdIfAdPlayingCompletion receives the
 * exact pair given at construction.
 */
public final class SkipAdCompletionThunk implements Function0 {
    public final MusicService service;
    public final Function0 callback;

    public SkipAdCompletionThunk(final MusicService service, final Function0 callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return SkipAdCallbacks.skipAdIfAdPlayingCompletion(this.service, this.callback);
    }
}

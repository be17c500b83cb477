package app.playback;

import com.app.data.MusicService;
import com.app.data.MusicService.SkipAdCallbacks;

import kotlin.jvm.functions.Function0;

/**
 * Captures the service and callback together; invoke passes them unchanged to
 * skipAdIfAdPlayingCallback.
 */
public final class SkipAdCallbackThunk implements Function0 {
    public final MusicService service;
    public final Function0 callback;

    public SkipAdCallbackThunk(final MusicService service, final Function0 callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return SkipAdCallbacks.skipAdIfAdPlayingCallback(this.service, this.callback);
    }
}

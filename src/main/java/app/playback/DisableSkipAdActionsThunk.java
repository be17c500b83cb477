/*
 * Deferred call that makes the bound MusicService disable its playback actions; invoke returns
 * Unit so Kotlin callers can treat it as a no-argument lambda.
 */
package app.playback;

import kotlin.Unit;

import com.app.data.MusicService;

import kotlin.jvm.functions.Function0;

public final class DisableSkipAdActionsThunk implements Function0 {
    public final MusicService service;

    public DisableSkipAdActionsThunk(final MusicService service) {
        this.service = service;
    }

    @Override
    public final Object invoke() {
        this.service.disablePlaybackActions();
        return Unit.INSTANCE;
    }
}

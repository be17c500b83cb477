/*
 * Deferred call that makes the bound MusicService enable its playback actions, returning Unit so
 * it fits wherever a Kotlin no-argument lambda is expected.
 */
package app.playback;

import kotlin.Unit;

import com.app.data.MusicService;

import kotlin.jvm.functions.Function0;

public final class EnablePlaybackActionsThunk implements Function0 {
    public final MusicService service;

    public EnablePlaybackActionsThunk(final MusicService service) {
        this.service = service;
    }

    @Override
    public final Object invoke() {
        this.service.enablePlaybackActions();
        return Unit.INSTANCE;
    }
}

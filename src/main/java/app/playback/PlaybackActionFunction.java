package app.playback;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Binds a sink so emptying its media source can be deferred as a no-argument Function0.
 */
public final class PlaybackActionFunction implements Function0 {
    public final AnalyticsSink helper;

    public PlaybackActionFunction(final AnalyticsSink helper) {
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        this.helper.getMediaSource().clear();
        return Unit.INSTANCE;
    }
}

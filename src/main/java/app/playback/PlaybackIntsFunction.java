package app.playback;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter whose argument must be an int array, because invoke casts it without checking.
 */
public final class PlaybackIntsFunction implements Function1 {
    public final AnalyticsSink helper;

    public PlaybackIntsFunction(final AnalyticsSink helper) {
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-array argument throws ClassCastException here; a null passes through uncast.
        return AnalyticsSink.changePlaybackTimeRangeCallback(this.helper, (int[]) obj);
    }
}

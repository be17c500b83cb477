package app.playback;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter that removes the queue range [from, to) given as an int array of two; invoke casts it without checking.
 */
public final class PlaybackIntsFunction implements Function1 {
    public final AnalyticsSink helper;

    public PlaybackIntsFunction(final AnalyticsSink helper) {
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-array argument throws ClassCastException here.
        final int[] range = (int[]) obj;
        this.helper.getMediaSource().removeMediaSourceRange(range[0], range[1]);
        return Unit.INSTANCE;
    }
}

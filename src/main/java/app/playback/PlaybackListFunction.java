package app.playback;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Holds the list by reference, so later changes to it are visible when invoke finally runs.
 */
public final class PlaybackListFunction implements Function0 {
    public final AnalyticsSink helper;
    public final List items;

    public PlaybackListFunction(final AnalyticsSink helper, final List items) {
        this.helper = helper;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return AnalyticsSink.changePlaybackQueueCallback(this.helper, this.items);
    }
}

package app.playback;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PlaybackQueueAtIndexFunction implements Function0 {
    public final AnalyticsSink helper;
    public final int index;
    public final List items;

    public PlaybackQueueAtIndexFunction(final AnalyticsSink helper, final int index, final List items) {
        this.helper = helper;
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return AnalyticsSink.changePlaybackQueueAtIndex(this.helper, this.index, this.items);
    }
}

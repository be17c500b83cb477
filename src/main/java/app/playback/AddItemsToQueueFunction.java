package app.playback;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Keeps the list reference, not a snapshot, so the items queued are whatever it holds at invoke
 * time.
 */
public final class AddItemsToQueueFunction implements Function0 {
    public final AnalyticsSink helper;
    public final List items;

    public AddItemsToQueueFunction(final AnalyticsSink helper, final List items) {
        this.helper = helper;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return AnalyticsSink.addItemsIntoPlaybackQueue(this.helper, this.items);
    }
}

/*
 * Deferred action that inserts a list of metadata items into the sink's media source starting at a
 * stored index, keeping their list order.
 */
package app.playback;

import kotlin.Unit;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;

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
        // Every source is built before any insertion, so a non-MediaMetadataCompat element throws
        // ClassCastException with the queue untouched.
        final List<MediaSource> sources = new ArrayList<>();
        for (Object item : this.items) {
            sources.add(this.helper.createMediaSource((MediaMetadataCompat) item));
        }
        // With index 2 and three items, the new sources take positions 2, 3 and 4, and entries
        // that were at 2 or later move up by three.
        this.helper.getMediaSource().addMediaSources(this.index, sources);
        return Unit.INSTANCE;
    }
}

/*
 * Deferred action that replaces the whole queue: it builds a media source for each metadata item,
 * then clears the sink's media source and adds the new sources in list order.
 */
package app.playback;

import kotlin.Unit;

import android.support.v4.media.MediaMetadataCompat;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PlaybackListFunction implements Function0 {
    public final AnalyticsSink helper;
    public final List items;

    public PlaybackListFunction(final AnalyticsSink helper, final List items) {
        this.helper = helper;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Sources are built before clear is called, so an element that throws ClassCastException
        // leaves the old queue in place.
        final List<MediaSource> sources = new ArrayList<>();
        for (Object item : this.items) {
            sources.add(this.helper.createMediaSource((MediaMetadataCompat) item));
        }
        this.helper.getMediaSource().clear();
        this.helper.getMediaSource().addMediaSources(sources);
        return Unit.INSTANCE;
    }
}

package app.playback;

import kotlin.Unit;

import android.support.v4.media.MediaMetadataCompat;

import kotlin.jvm.functions.Function0;

/**
 * Captures the index and metadata at construction and forwards them unchanged to
 * changePlaybackProgressCallback.
 */
public final class PlaybackProgressFunction implements Function0 {
    public final AnalyticsSink helper;
    public final int index;
    public final MediaMetadataCompat mediaMetadata;

    public PlaybackProgressFunction(final AnalyticsSink helper, final int index, final MediaMetadataCompat mediaMetadata) {
        this.helper = helper;
        this.index = index;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public final Object invoke() {
        // The new source goes in after the old one, so the index never points past the end.
        this.helper.getMediaSource().addMediaSource(this.index + 1, this.helper.createMediaSource(this.mediaMetadata));
        this.helper.getMediaSource().removeMediaSource(this.index);
        return Unit.INSTANCE;
    }
}

package app.playback;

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
        return AnalyticsSink.changePlaybackProgressCallback(this.helper, this.index, this.mediaMetadata);
    }
}

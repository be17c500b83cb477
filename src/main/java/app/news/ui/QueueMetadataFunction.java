package app.news.ui;

import android.support.v4.media.MediaMetadataCompat;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter that passes media metadata updates to the music set holder.
 */
public final class QueueMetadataFunction implements Function1 {
    public final MusicSetViewHolder queue;

    public QueueMetadataFunction(MusicSetViewHolder musicSetViewHolder) {
        this.queue = musicSetViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be MediaMetadataCompat; any other type fails the cast.
        this.queue.metadataObserver((MediaMetadataCompat) obj);
        return kotlin.Unit.INSTANCE;
    }
}

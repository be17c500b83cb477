package app.news.ui;

import android.support.v4.media.MediaMetadataCompat;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter that passes media metadata updates to the queue presenter.
 */
public final class QueueMetadataFunction implements Function1 {
    public final QueuePresenter queue;

    public QueueMetadataFunction(QueuePresenter queuePresenter) {
        this.queue = queuePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be MediaMetadataCompat; any other type fails the cast.
        return QueuePresenter.onMetadataChanged(this.queue, (MediaMetadataCompat) obj);
    }
}

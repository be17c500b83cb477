package app.news.ui;

import android.view.View;

import net.solnoto.core.model.Track;

/**
 * Stores the track at creation and sends clicks to the queue's track action handler.
 */
public final class QueueTrackClickListenerF implements View.OnClickListener {
    public final QueuePresenter queue;
    public final Track track;

    public QueueTrackClickListenerF(QueuePresenter queuePresenter, Track track) {
        this.queue = queuePresenter;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        // This calls the action handler, which is a different method from the plain track click.
        QueuePresenter.onTrackActionClick(this.queue, this.track, view);
    }
}

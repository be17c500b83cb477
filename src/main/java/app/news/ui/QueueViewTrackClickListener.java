package app.news.ui;

import android.view.View;

import net.solnoto.core.model.Track;

/**
 * Stores the anchor view and track so the queue menu handler can use them.
 */
public final class QueueViewTrackClickListener implements View.OnClickListener {
    public final View $view;
    public final QueuePresenter queue;
    public final Track track;

    public QueueViewTrackClickListener(QueuePresenter queuePresenter, View view, Track track) {
        this.queue = queuePresenter;
        this.$view = view;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        // The stored view and the clicked view are separate arguments and may differ.
        QueuePresenter.onMenuClick(this.queue, this.$view, this.track, view);
    }
}

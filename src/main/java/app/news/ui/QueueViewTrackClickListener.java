package app.news.ui;

import android.view.View;

import net.solnoto.core.model.Track;

/**
 * Stores the anchor view and track so the music set holder's menu handler can use them.
 */
public final class QueueViewTrackClickListener implements View.OnClickListener {
    public final View $view;
    public final MusicSetViewHolder queue;
    public final Track track;

    public QueueViewTrackClickListener(MusicSetViewHolder musicSetViewHolder, View view, Track track) {
        this.queue = musicSetViewHolder;
        this.$view = view;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        // The stored view and the clicked view are separate arguments and may differ.
        this.queue.showTrackMenu(this.$view, this.track, view);
    }
}

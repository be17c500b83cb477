package app.news.ui;

import android.view.View;

import net.solnoto.core.model.Track;

/**
 * Stores the track at creation and sends clicks to the music set holder's track row handler.
 */
public final class QueueTrackClickListenerF implements View.OnClickListener {
    public final MusicSetViewHolder queue;
    public final Track track;

    public QueueTrackClickListenerF(MusicSetViewHolder musicSetViewHolder, Track track) {
        this.queue = musicSetViewHolder;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        // This calls the row handler, which is a different method from the play button's track click.
        this.queue.onTrackRowClicked(this.track, view);
    }
}

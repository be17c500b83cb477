package app.news.ui;

import android.view.View;

import net.solnoto.core.model.Track;

/**
 * Stores the track at creation, so every click plays or selects that track.
 */
public final class QueueTrackClickListenerA implements View.OnClickListener {
    public final MusicSetViewHolder queue;
    public final Track track;

    public QueueTrackClickListenerA(MusicSetViewHolder musicSetViewHolder, Track track) {
        this.queue = musicSetViewHolder;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        // The stored track and the clicked view both go to the music set holder.
        this.queue.onTrackClicked(this.track, view);
    }
}

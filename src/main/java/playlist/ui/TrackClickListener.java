/*
 * Relays a row click to TrackViewHolder.handleClick with the holder and the playlist captured when
 * bindTrack created this listener, so the click reports that playlist.
 */
package playlist.ui;

import android.view.View;

import app.playlist.model.Playlist;

public final class TrackClickListener implements View.OnClickListener {
    public final PlaylistAdapter.TrackViewHolder holder;
    public final Playlist track;

    public TrackClickListener(PlaylistAdapter.TrackViewHolder holder, Playlist track) {
        this.holder = holder;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        PlaylistAdapter.TrackViewHolder.handleClick(holder, track, view);
    }
}

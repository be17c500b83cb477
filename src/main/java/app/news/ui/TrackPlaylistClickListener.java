/*
 * Binds one track to a playlist presenter; each click calls the presenter's track click handler
 * with that track and the clicked view, so each track needs its own listener.
 */
package app.news.ui;

import android.view.View;

import net.solnoto.core.model.Track;

public final class TrackPlaylistClickListener implements View.OnClickListener {
    public final PlaylistPresenter presenter;
    public final Track track;

    public TrackPlaylistClickListener(PlaylistPresenter playlistPresenter, Track track) {
        this.presenter = playlistPresenter;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.onTrackClick(this.track, view);
    }
}

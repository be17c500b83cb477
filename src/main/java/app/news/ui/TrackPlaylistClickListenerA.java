/*
 * Binds one track to a playlist presenter and routes clicks to the presenter's track action
 * handler, a separate method from its plain track click handler.
 */
package app.news.ui;

import android.view.View;

import net.solnoto.core.model.Track;

public final class TrackPlaylistClickListenerA implements View.OnClickListener {
    public final PlaylistPresenter presenter;
    public final Track track;

    public TrackPlaylistClickListenerA(PlaylistPresenter playlistPresenter, Track track) {
        this.presenter = playlistPresenter;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.onTrackActionClick(this.track, view);
    }
}

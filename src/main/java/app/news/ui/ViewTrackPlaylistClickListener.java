/*
 * Holds a playlist presenter, a view and a track, and on each click passes them with the clicked
 * view to the presenter's menu handler.
 */
package app.news.ui;

import android.view.View;

import net.solnoto.core.model.Track;

public final class ViewTrackPlaylistClickListener implements View.OnClickListener {
    /**
     * The stored view goes first, before the track; the clicked view is passed last, and the two
     * can differ.
     */
    public final View $view;
    public final PlaylistPresenter presenter;
    public final Track track;

    public ViewTrackPlaylistClickListener(PlaylistPresenter playlistPresenter, View view, Track track) {
        this.presenter = playlistPresenter;
        this.$view = view;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.onMenuClick(this.$view, this.track, view);
    }
}

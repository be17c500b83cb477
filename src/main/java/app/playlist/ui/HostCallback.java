/*
 * Adapter track-click listener that forwards the selected playlist to the host fragment's
 * presenter.
 */
package app.playlist.ui;

import app.playlist.picker.PlaylistPresenter;
import app.playlist.model.Playlist;

import playlist.ui.PlaylistAdapter.OnTrackClickListener;

public final class HostCallback implements OnTrackClickListener {
    public final PlaylistContentFragment host;

    public HostCallback(PlaylistContentFragment playlistContentFragment) {
        this.host = playlistContentFragment;
    }

    @Override
    public final void onTrackSelected(Playlist playlist) {
        // The presenter is read at click time rather than captured, so a click while no presenter
        // is set is dropped silently.
        PlaylistPresenter presenter = this.host.getPlaylistPresenter();
        if (presenter != null) {
            presenter.onPlaylistClicked(playlist);
        }
    }
}

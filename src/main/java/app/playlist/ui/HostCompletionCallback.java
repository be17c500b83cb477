/*
 * Create-click listener for the playlist adapter that asks the host fragment's presenter to
 * refresh, and does nothing when no presenter is set.
 */
package app.playlist.ui;

import app.playlist.picker.PlaylistPresenter;
import playlist.ui.PlaylistAdapter.OnCreateClickListener;

public final class HostCompletionCallback implements OnCreateClickListener {
    public final PlaylistContentFragment host;

    public HostCompletionCallback(PlaylistContentFragment playlistContentFragment) {
        this.host = playlistContentFragment;
    }

    @Override
    public final void onCreateRequested() {
        // The presenter is fetched on each call rather than stored, so the listener uses whatever
        // presenter the fragment holds at that moment.
        PlaylistPresenter presenter = this.host.getPlaylistPresenter();
        if (presenter != null) {
            presenter.requestRefresh();
        }
    }
}

package app.playlist.ui;

import playlist.ui.PlaylistAdapter.OnCreateClickListener;

/**
 * Create requests from the adapter trigger a playlist refresh in the fragment.
 */
public final class HostCompletionCallback implements OnCreateClickListener {
    public final PlaylistContentFragment host;

    public HostCompletionCallback(PlaylistContentFragment playlistContentFragment) {
        this.host = playlistContentFragment;
    }

    @Override
    public final void onCreateRequested() {
        PlaylistContentFragment.forwardPlaylistsRefresh(this.host);
    }
}

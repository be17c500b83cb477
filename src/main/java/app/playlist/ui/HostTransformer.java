package app.playlist.ui;

import app.playlist.model.Playlist;

import kotlin.jvm.functions.Function1;

/**
 * Casts the argument to Playlist, so any other type throws ClassCastException.
 */
public final class HostTransformer implements Function1 {
    public final PlaylistContentFragment $host;

    public HostTransformer(PlaylistContentFragment playlistContentFragment) {
        this.$host = playlistContentFragment;
    }

    @Override
    public final Object invoke(Object playlist) {
        return PlaylistContentFragment.forwardLongClick(this.$host, (Playlist) playlist);
    }
}

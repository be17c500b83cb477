package app.playlist.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the playlist adapter lazily by asking the fragment to create it on invocation.
 */
public final class HostStateSupplier implements Function0 {
    public final PlaylistContentFragment $host;

    public HostStateSupplier(PlaylistContentFragment playlistContentFragment) {
        this.$host = playlistContentFragment;
    }

    @Override
    public final Object invoke() {
        return PlaylistContentFragment.forwardCreatePlaylistAdapter(this.$host);
    }
}

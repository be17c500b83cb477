/*
 * Kotlin Function0 that builds a PlaylistAdapter on invocation, giving it a HostCompletionCallback
 * for create clicks and the fragment's playlist-click listener for track clicks.
 */
package app.playlist.ui;

import playlist.ui.PlaylistAdapter;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the playlist adapter lazily with the fragment's listeners on invocation.
 */
public final class HostStateSupplier implements Function0 {
    public final PlaylistContentFragment $host;

    public HostStateSupplier(PlaylistContentFragment playlistContentFragment) {
        this.$host = playlistContentFragment;
    }

    @Override
    public final Object invoke() {
        PlaylistAdapter adapter = new PlaylistAdapter(new HostCompletionCallback(this.$host));
        // This is set after construction because the constructor takes only the create listener.
        adapter.setTrackClickListener(this.$host.getPlaylistClickListener());
        return adapter;
    }
}

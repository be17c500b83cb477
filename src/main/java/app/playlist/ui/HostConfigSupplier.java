package app.playlist.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the search adapter lazily by asking the fragment to create it on invocation.
 */
public final class HostConfigSupplier implements Function0 {
    public final PlaylistContentFragment $host;

    public HostConfigSupplier(PlaylistContentFragment playlistContentFragment) {
        this.$host = playlistContentFragment;
    }

    @Override
    public final Object invoke() {
        return PlaylistContentFragment.forwardCreateSearchAdapter(this.$host);
    }
}

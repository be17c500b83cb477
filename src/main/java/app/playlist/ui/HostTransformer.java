/*
 * Kotlin Function1 that casts its argument to Playlist and forwards it to the host fragment's
 * presenter, returning Unit whether or not a presenter exists.
 */
package app.playlist.ui;

import kotlin.Unit;
import app.playlist.picker.PlaylistPresenter;
import app.playlist.model.Playlist;

import kotlin.jvm.functions.Function1;

public final class HostTransformer implements Function1 {
    public final PlaylistContentFragment $host;

    public HostTransformer(PlaylistContentFragment playlistContentFragment) {
        this.$host = playlistContentFragment;
    }

    @Override
    public final Object invoke(Object playlist) {
        PlaylistPresenter presenter = this.$host.getPlaylistPresenter();
        if (presenter != null) {
            // The cast runs only when a presenter is set, and it throws ClassCastException for an
            // argument that is not a Playlist.
            presenter.onPlaylistClicked((Playlist) playlist);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin Function0 that builds a new SearchResultsAdapter each time it is invoked, wiring in the
 * host fragment's playlist-click, track-constraint and track-action listeners plus a refresh
 * callback.
 */
package app.playlist.ui;

import playlistsearch.SearchResultsAdapter;
import kotlin.Unit;
import app.playlist.picker.PlaylistPresenter;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the search adapter lazily with the fragment's listeners on invocation.
 */
public final class HostConfigSupplier implements Function0 {
    public final PlaylistContentFragment $host;

    public HostConfigSupplier(PlaylistContentFragment playlistContentFragment) {
        this.$host = playlistContentFragment;
    }

    @Override
    public final Object invoke() {
        return new SearchResultsAdapter(this.$host.getPlaylistClickListener(), this.$host.getTrackConstraintHelper(),
                this.$host.getTrackActionListener(), () -> {
                    // Like HostCompletionCallback, the refresh callback reads the presenter only
                    // when it fires and skips the refresh if none is set.
                    PlaylistPresenter presenter = this.$host.getPlaylistPresenter();
                    if (presenter != null) {
                        presenter.requestRefresh();
                    }
                    // It returns Unit so that the lambda fits Kotlin's function type.
                    return Unit.INSTANCE;
                });
    }
}

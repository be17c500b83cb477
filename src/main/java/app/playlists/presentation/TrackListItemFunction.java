/*
 * Single-argument callback that ignores its argument: each invocation calls
 * onCreatePlaylistClicked on the bound presenter, whatever value arrives, and returns Unit.
 */
package app.playlists.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens the create-playlist dialog on each refresh signal.
 */
public final class TrackListItemFunction implements Function1 {
    public final PlaylistsPresenter presenter;

    public TrackListItemFunction(final PlaylistsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        this.presenter.onCreatePlaylistClicked();
        return Unit.INSTANCE;
    }
}

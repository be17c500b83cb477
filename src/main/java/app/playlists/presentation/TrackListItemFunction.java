package app.playlists.presentation;

import kotlin.jvm.functions.Function1;

/**
 * The argument must be a RefreshSignal; other types fail the cast in invoke.
 */
public final class TrackListItemFunction implements Function1 {
    public final PlaylistsPresenter presenter;

    public TrackListItemFunction(final PlaylistsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        return PlaylistsPresenter.onRightActionClickCallback(this.presenter, (PlaylistsPresenter.RefreshSignal) obj);
    }
}

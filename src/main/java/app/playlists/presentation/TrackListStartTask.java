/*
 * Action adapter, so a caller that expects an Action can trigger loadPlaylists; each run calls it
 * once with no argument.
 */
package app.playlists.presentation;

import functions.Action;

/**
 * Reloads the bound presenter's playlists.
 */
public final class TrackListStartTask implements Action {
    public final PlaylistsPresenter presenter;

    public TrackListStartTask(final PlaylistsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.loadPlaylists();
    }
}

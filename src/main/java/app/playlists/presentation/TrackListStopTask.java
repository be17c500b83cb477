/*
 * Action adapter that fetches the presenter's backup manager on each run and calls backup on it,
 * so the manager in place at run time is the one used.
 */
package app.playlists.presentation;

import functions.Action;

/**
 * Backs up the bound presenter's playlists.
 */
public final class TrackListStopTask implements Action {
    public final PlaylistsPresenter presenter;

    public TrackListStopTask(final PlaylistsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.getBackupManager().backup();
    }
}

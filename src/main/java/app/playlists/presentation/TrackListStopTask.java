package app.playlists.presentation;

import actions.ActionRunner;

/**
 * Runs subscribeToBackupNotificationsCallback on the bound presenter.
 */
public final class TrackListStopTask implements ActionRunner {
    public final PlaylistsPresenter presenter;

    public TrackListStopTask(final PlaylistsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        PlaylistsPresenter.subscribeToBackupNotificationsCallback(this.presenter);
    }
}

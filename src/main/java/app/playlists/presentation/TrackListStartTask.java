package app.playlists.presentation;

import actions.ActionRunner;

/**
 * Runs setRefreshSignalObserverCallback on the bound presenter.
 */
public final class TrackListStartTask implements ActionRunner {
    public final PlaylistsPresenter presenter;

    public TrackListStartTask(final PlaylistsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        PlaylistsPresenter.setRefreshSignalObserverCallback(this.presenter);
    }
}

package app.dravator;

import java.util.Set;

import actions.Task;

/**
 * Deferred task holding the item set given at creation and reporting it when download starts.
 */
public final class PresenterRunnable implements Task {
    public final MusicSetDetailPresenter presenter;
    public final Set items;

    public PresenterRunnable(MusicSetDetailPresenter musicSetDetailPresenter, Set set) {
        this.presenter = musicSetDetailPresenter;
        this.items = set;
    }

    @Override
    public final void run() {
        MusicSetDetailPresenter.onDownloadStartedBridge(this.presenter, this.items);
    }
}

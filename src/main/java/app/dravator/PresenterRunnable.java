/*
 * An RxJava Action that, when run, reports the set it was built with to
 * MusicSetDetailPresenter.onDownloadStarted. The same set instance is passed on every run.
 */
package app.dravator;

import java.util.Set;

import io.reactivex.functions.Action;

public final class PresenterRunnable implements Action {
    public final MusicSetDetailPresenter presenter;
    public final Set items;

    public PresenterRunnable(MusicSetDetailPresenter musicSetDetailPresenter, Set set) {
        this.presenter = musicSetDetailPresenter;
        this.items = set;
    }

    @Override
    public final void run() {
        this.presenter.onDownloadStarted(this.items);
    }
}

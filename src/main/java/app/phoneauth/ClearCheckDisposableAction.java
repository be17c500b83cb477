/*
 * Rx Action that calls resetCheckDisposable on the stored PhonePresenter each time it runs.
 */
package app.phoneauth;

import io.reactivex.functions.Action;

public final class ClearCheckDisposableAction implements Action {
    public final PhonePresenter presenter;

    public ClearCheckDisposableAction(PhonePresenter phonePresenter) {
        this.presenter = phonePresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.presenter.resetCheckDisposable();
    }
}

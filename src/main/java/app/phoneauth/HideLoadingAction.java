/*
 * Rx Action that calls hideLoading on the stored PhonePresenter each time it runs.
 */
package app.phoneauth;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {
    public final PhonePresenter presenter;

    public HideLoadingAction(PhonePresenter phonePresenter) {
        this.presenter = phonePresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.presenter.hideLoading();
    }
}

package app.phoneauth;

import user.activity.Action;

/**
 * An Action that clears the check disposable held by the captured PhonePresenter when run.
 */
public final class ClearCheckDisposableAction implements Action {
    public final PhonePresenter presenter;

    public ClearCheckDisposableAction(PhonePresenter phonePresenter) {
        this.presenter = phonePresenter;
    }

    @Override // user.activity.Action
    public final void run() {
        PhonePresenter.clearCheckDisposable(this.presenter);
    }
}

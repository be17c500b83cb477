package app.phoneauth;

import user.activity.Action;

/**
 * An Action that hides the loading state on the captured PhonePresenter when run.
 */
public final class HideLoadingAction implements Action {
    public final PhonePresenter presenter;

    public HideLoadingAction(PhonePresenter phonePresenter) {
        this.presenter = phonePresenter;
    }

    @Override // user.activity.Action
    public final void run() {
        PhonePresenter.onHideLoading(this.presenter);
    }
}

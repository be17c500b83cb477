package app.phoneauth;

import com.app.authorization.phone.PhoneAuthPresenter;

import user.activity.Action;

/**
 * An Action that calls onFinished on the captured presenter when run. It holds no other state.
 */
public final class FinishedAction implements Action {
    public final PhoneAuthPresenter presenter;

    public FinishedAction(PhoneAuthPresenter phoneAuthPresenter) {
        this.presenter = phoneAuthPresenter;
    }

    @Override // user.activity.Action
    public final void run() {
        PhoneAuthPresenter.onFinished(this.presenter);
    }
}

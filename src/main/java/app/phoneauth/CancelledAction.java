package app.phoneauth;

import com.app.authorization.phone.PhoneAuthPresenter;

import user.activity.Action;

/**
 * An Action that calls onCancelled on the captured presenter when run. It holds no other state.
 */
public final class CancelledAction implements Action {
    public final PhoneAuthPresenter presenter;

    public CancelledAction(PhoneAuthPresenter phoneAuthPresenter) {
        this.presenter = phoneAuthPresenter;
    }

    @Override // user.activity.Action
    public final void run() {
        PhoneAuthPresenter.onCancelled(this.presenter);
    }
}

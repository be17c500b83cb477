/*
 * Rx Action that calls onSignedIn on the stored PhoneAuthPresenter each time it runs.
 */
package app.phoneauth;

import com.app.authorization.phone.PhoneAuthPresenter;

import io.reactivex.functions.Action;

public final class FinishedAction implements Action {
    public final PhoneAuthPresenter presenter;

    public FinishedAction(PhoneAuthPresenter phoneAuthPresenter) {
        this.presenter = phoneAuthPresenter;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.presenter.onSignedIn();
    }
}

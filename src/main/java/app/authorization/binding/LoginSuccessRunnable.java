/*
 * Completion action of the login subscription. It calls onLoginSucceeded, which logs a success
 * result event and then shows success on the view.
 */
package app.authorization.binding;

import functions.Action;

public final class LoginSuccessRunnable implements Action {
    public final AuthorizationPresenter presenter;
    public LoginSuccessRunnable(AuthorizationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        AuthorizationPresenter.onLoginSucceeded(presenter);
    }
}

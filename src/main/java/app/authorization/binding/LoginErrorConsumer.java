/*
 * Error consumer for the login subscription. It casts the signal to Throwable and passes it to
 * handleLoginError, which picks the view message and the analytics event.
 */
package app.authorization.binding;

import functions.ActionConsumer;

public final class LoginErrorConsumer implements ActionConsumer {
    public final AuthorizationPresenter presenter;
    public LoginErrorConsumer(AuthorizationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        AuthorizationPresenter.handleLoginError(presenter, (Throwable) o);
    }
}

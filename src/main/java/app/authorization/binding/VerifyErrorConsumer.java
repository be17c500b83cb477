/*
 * Error consumer for verification-mail resends. It casts the signal to Throwable and passes it to
 * handleVerifyStatusError, which shows either the code 10 message or the generic one.
 */
package app.authorization.binding;

import functions.ActionConsumer;

public final class VerifyErrorConsumer implements ActionConsumer {
    public final AuthorizationPresenter presenter;

    public VerifyErrorConsumer(AuthorizationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        AuthorizationPresenter.handleVerifyStatusError(presenter, (Throwable) value);
    }
}

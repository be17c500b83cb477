/*
 * Completion action of the verification-resend subscription. It calls showNoAccountsHint, which
 * shows the view's resend success message.
 */
package app.authorization.binding;

import functions.Action;

public final class NoAccountsRunnable implements Action {
    public final AuthorizationPresenter presenter;

    public NoAccountsRunnable(AuthorizationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        AuthorizationPresenter.showNoAccountsHint(presenter);
    }
}

/*
 * Action used as the login chain's doFinally step. It ends in the view's onLoginFinished after
 * every outcome or disposal.
 */
package app.authorization.binding;

import functions.Action;

public final class ClearProgressRunnable implements Action {
    public final AuthorizationPresenter presenter;
    public ClearProgressRunnable(AuthorizationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        AuthorizationPresenter.notifyVerificationNeeded(presenter);
    }
}

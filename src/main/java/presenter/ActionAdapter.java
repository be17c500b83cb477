package presenter;

import functions.Action;

/**
 * Action that clears PasswordPresenter's running chain and resets its view (the chain's doFinally).
 */
public final class ActionAdapter implements Action {

    public final PasswordPresenter handler;

    public ActionAdapter(PasswordPresenter handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.setDisposable(null);
        PasswordPresenter.PasswordView view = this.handler.getView();
        if (view != null) {
            view.resetViewState();
        }
    }
}

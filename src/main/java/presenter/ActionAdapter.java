package presenter;

import functions.Action;

/**
 * Action that calls PasswordPresenter.onReset.
 */
public final class ActionAdapter implements Action {

    public final PasswordPresenter handler;

    public ActionAdapter(PasswordPresenter handler) {
        this.handler = handler;
    }

    /**
     * The handler is passed explicitly because the called method is static.
     */
    @Override
    public final void run() {
        PasswordPresenter.onReset(this.handler);
    }
}

package presenter;

import functions.Action;

/**
 * Action that clears PhonePresenter's running check (the check's doFinally).
 */
public final class StartAction implements Action {

    public final PhonePresenter controller;

    public StartAction(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.setDisposable(null);
    }
}

package presenter;

import functions.Action;

/**
 * Action that calls PhonePresenter.onDisposed.
 */
public final class StartAction implements Action {

    public final PhonePresenter controller;

    public StartAction(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // The method is static, so the controller is passed along explicitly.
        PhonePresenter.onDisposed(this.controller);
    }
}

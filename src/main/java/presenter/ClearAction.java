package presenter;

import functions.Action;

/**
 * Action that calls PhonePresenter.onHideProgress.
 */
public final class ClearAction implements Action {

    public final PhonePresenter controller;

    public ClearAction(PhonePresenter controller) {
        this.controller = controller;
    }

    /**
     * The controller is passed explicitly because the called method is static.
     */
    @Override
    public final void run() {
        PhonePresenter.onHideProgress(this.controller);
    }
}

package presenter;

import functions.Action;

/**
 * Action that ends PhonePresenter's loading state when a check completes.
 */
public final class ClearAction implements Action {

    public final PhonePresenter controller;

    public ClearAction(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.getPhoneCheckingSubject().onNext(false);
    }
}

package app.sync.wrappers;

import auth.phone.PhoneBindRequest;

import mr.u_2;
import mr.w_2;

/**
 * Defers AuthorizationMethodsPresenter.handleSingleStep for the bound request until an emitter is
 * provided.
 */
public final class SingleStepAction implements w_2 {
    public final AuthorizationMethodsPresenter presenter;
    public final PhoneBindRequest request;

    public SingleStepAction(AuthorizationMethodsPresenter presenter, PhoneBindRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void a(u_2 emitter) {
        AuthorizationMethodsPresenter.handleSingleStep(this.presenter, this.request, emitter);
    }
}

/*
 * Holds a request from construction and saves its phone when an emitter is supplied, sending the
 * result to onSuccess and the error to onError.
 */
package app.sync.wrappers;

import auth.phone.PhoneBindRequest;

import mr.u_2;
import mr.w_2;

/**
 * Saves the bound request's phone (HttpPhoneBindRepository.saveNewPhone) once an emitter is
 * provided.
 */
public final class SingleStepAction implements w_2 {
    public final HttpPhoneBindRepository presenter;
    public final PhoneBindRequest request;

    public SingleStepAction(HttpPhoneBindRepository presenter, PhoneBindRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void a(u_2 emitter) {
        // Each call of a starts a new saveNewPhone subscription with the same request.
        this.presenter.saveNewPhone(this.request).subscribe(emitter::onSuccess, emitter::onError);
    }
}

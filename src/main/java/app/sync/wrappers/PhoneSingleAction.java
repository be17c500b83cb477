package app.sync.wrappers;

import app.auth.credentials.PersonPassword;

import com.app.authorization.phone.model.Phone;

import mr.u_2;
import mr.w_2;

/**
 * Holds phone and password from construction until a is called, then signs in with both
 * (SessionRemoteSource.loginRemoteWithPhone) and hands the result to the emitter.
 */
public final class PhoneSingleAction implements w_2 {
    public final SessionRemoteSource api;
    public final Phone phone;
    public final PersonPassword password;

    public PhoneSingleAction(SessionRemoteSource api, Phone phone, PersonPassword password) {
        this.api = api;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public final void a(u_2 emitter) {
        this.api.loginRemoteWithPhone(this.phone, this.password).u(emitter::onSuccess, emitter::onError);
    }
}

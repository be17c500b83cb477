package app.sync.wrappers;

import app.auth.credentials.PersonPassword;

import com.app.authorization.phone.model.Phone;

import mr.u_2;
import mr.w_2;

/**
 * Holds phone and password from construction until a is called, then hands both with the emitter
 * to PushTokenApi.handlePhoneSingle.
 */
public final class PhoneSingleAction implements w_2 {
    public final PushTokenApi api;
    public final Phone phone;
    public final PersonPassword password;

    public PhoneSingleAction(PushTokenApi api, Phone phone, PersonPassword password) {
        this.api = api;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public final void a(u_2 emitter) {
        PushTokenApi.handlePhoneSingle(this.api, this.phone, this.password, emitter);
    }
}

/*
 * k_2 implementation like PhoneSendCallback, except that its a method calls
 * RegistrationInteractor.checkPassword with the captured interactor, the phone string and the
 * given i_2 listener.
 */
package app.registration;

import mr.i_2;
import mr.k_2;

public final class PhoneVerifyCallback implements k_2 {
    public final RegistrationInteractor $interactor;
    public final String $phone;

    public PhoneVerifyCallback(RegistrationInteractor registrationInteractor, String str) {
        this.$interactor = registrationInteractor;
        this.$phone = str;
    }

    @Override
    public final void a(i_2 phoneVerifyListener) {
        RegistrationInteractor.checkPassword(this.$interactor, this.$phone, phoneVerifyListener);
    }
}

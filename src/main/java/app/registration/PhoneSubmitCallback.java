/*
 * w_2 implementation whose a method passes the captured validator, phone string and phone code,
 * together with the supplied u_2 callback, to PhoneRegistrationValidator.validatePhoneAsync.
 */
package app.registration;

import com.app.authorization.phone.model.PhoneCode;

import mr.u_2;
import mr.w_2;

public final class PhoneSubmitCallback implements w_2 {
    public final PhoneCode code;
    public final PhoneRegistrationValidator phoneAuth;
    public final String phone;

    /**
     * The parameters come in the order validator, phone, code, which differs from the order the
     * fields are declared in.
     */
    public PhoneSubmitCallback(PhoneRegistrationValidator phoneAuth, String str, PhoneCode phoneCode) {
        this.phoneAuth = phoneAuth;
        this.phone = str;
        this.code = phoneCode;
    }

    @Override
    public final void a(u_2 phoneCallback) {
        PhoneRegistrationValidator.validatePhoneAsync(phoneAuth, phone, code, phoneCallback);
    }
}

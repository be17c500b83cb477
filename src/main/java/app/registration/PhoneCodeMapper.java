/*
 * Kotlin Function1 that maps a PhoneCodeResult through PhoneRegistrationValidator.mapValidation,
 * using the phone code and validator captured at construction.
 */
package app.registration;

import com.app.authorization.phone.model.PhoneCode;

import kotlin.jvm.functions.Function1;

import app.auth.validation.PhoneCodeResult;

public final class PhoneCodeMapper implements Function1 {
    public final PhoneRegistrationValidator auth;
    public final PhoneCode code;

    public PhoneCodeMapper(PhoneCode phoneCode, PhoneRegistrationValidator phoneRegistrationValidator) {
        this.code = phoneCode;
        this.auth = phoneRegistrationValidator;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a PhoneCodeResult fails the cast with ClassCastException before
        // mapValidation runs.
        return PhoneRegistrationValidator.mapValidation(code, auth, (PhoneCodeResult) obj);
    }
}

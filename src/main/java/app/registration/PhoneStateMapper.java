/*
 * Kotlin Function1 that casts its argument to LoginResult and maps it through
 * RegistrationInteractor.mapRegistrationResult with the captured interactor; any other argument
 * type throws ClassCastException.
 */
package app.registration;

import kotlin.jvm.functions.Function1;

import auth3.LoginResult;

public final class PhoneStateMapper implements Function1 {
    public final RegistrationInteractor interactor;

    public PhoneStateMapper(RegistrationInteractor registrationInteractor) {
        this.interactor = registrationInteractor;
    }

    @Override
    public final Object invoke(Object obj) {
        return RegistrationInteractor.mapRegistrationResult(interactor, (LoginResult) obj);
    }
}

/*
 * Has the same shape as PhoneRequestMapper, but routes each applied value and the captured
 * Function1 through RegistrationInteractor.applyFunction.
 */
package app.registration;

import kotlin.jvm.functions.Function1;

import sr.f_2;

public final class PhoneResponseMapper implements f_2 {
    public final Function1 function;

    public PhoneResponseMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return RegistrationInteractor.applyFunction(function, obj);
    }
}

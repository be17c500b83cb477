/*
 * Holds one PhoneRegisterPresenter. The invoke method casts the argument to Throwable, passes it
 * on, and returns Unit because Function1 must return an object.
 */
package countrycode;

import com.app.registration.phone.presentation.PhoneRegisterPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Routes a registration failure to PhoneRegisterPresenter.handleRegisterError.
 */
public final class VerifyPhoneErrorFunction implements Function1 {
    public final PhoneRegisterPresenter presenter;

    public VerifyPhoneErrorFunction(PhoneRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // Any argument that is not a Throwable throws ClassCastException here, before the
        // presenter runs.
        this.presenter.handleRegisterError((Throwable) value);
        return Unit.INSTANCE;
    }
}

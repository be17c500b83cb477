/*
 * Bound to one PhoneRegistrationPresenter. The invoke method casts its argument to Throwable,
 * forwards it, and returns Unit since the callback yields nothing.
 */
package countrycode;

import kotlin.Unit;
import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import kotlin.jvm.functions.Function1;

/**
 * Passes a verification failure to PhoneRegistrationPresenter.onVerifyErrorHandler.
 */
public final class VerifyErrorFunction implements Function1 {
    public final PhoneRegistrationPresenter presenter;

    public VerifyErrorFunction(PhoneRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Throwable argument throws ClassCastException here, and the presenter is then never
        // called.
        this.presenter.onVerifyErrorHandler((Throwable) value);
        return Unit.INSTANCE;
    }
}

package countrycode;

import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import kotlin.jvm.functions.Function1;

/**
 * Passes a verification failure to PhoneRegistrationPresenter and returns the presenter's result.
 */
public final class VerifyErrorFunction implements Function1 {
    public final PhoneRegistrationPresenter presenter;

    public VerifyErrorFunction(PhoneRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Throwable value throws ClassCastException here.
        return PhoneRegistrationPresenter.m33verifyError$lambda35(this.presenter, (Throwable) value);
    }
}

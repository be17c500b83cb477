package countrycode;

import com.app.registration.phone.presentation.PhoneRegisterPresenter;

import kotlin.jvm.functions.Function1;

/**
 * Routes a verifyPhone failure to PhoneRegisterPresenter and returns its result.
 */
public final class VerifyPhoneErrorFunction implements Function1 {
    public final PhoneRegisterPresenter presenter;

    public VerifyPhoneErrorFunction(PhoneRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // Only a Throwable or null passes the cast.
        return PhoneRegisterPresenter.m36verifyPhone$lambda11(this.presenter, (Throwable) value);
    }
}

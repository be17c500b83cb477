/*
 * Keeps one PhonePresenter. Each invoke casts its argument to PhoneRegistrationResult, calls the
 * presenter, and returns Unit because Function1 requires an object.
 */
package countrycode;

import kotlin.Unit;
import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import auth3.PhoneRegistrationResult;

/**
 * Hands a PhoneRegistrationResult from send-code to PhonePresenter.handleSendCodeResult.
 */
public final class SendCodeResultFunction implements Function1 {
    public final PhonePresenter presenter;

    public SendCodeResultFunction(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // An argument of any other type throws ClassCastException before the presenter is reached.
        this.presenter.handleSendCodeResult((PhoneRegistrationResult) value);
        return Unit.INSTANCE;
    }
}

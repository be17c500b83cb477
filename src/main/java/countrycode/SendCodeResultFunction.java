package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import auth3.PhoneRegistrationResult;

/**
 * Maps a PhoneRegistrationResult from send-code through PhonePresenter and returns the mapped
 * value.
 */
public final class SendCodeResultFunction implements Function1 {
    public final PhonePresenter presenter;

    public SendCodeResultFunction(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not a PhoneRegistrationResult throws ClassCastException.
        return PhonePresenter.m13_get_sendCodeResult_$lambda8(this.presenter, (PhoneRegistrationResult) value);
    }
}

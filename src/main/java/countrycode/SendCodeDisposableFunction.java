package countrycode;

import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import kotlin.jvm.functions.Function1;

import qr.b_2;

/**
 * Receives the b_2 value created when send-code starts, so the presenter can keep it for the
 * captured instance.
 */
public final class SendCodeDisposableFunction implements Function1 {
    public final PhoneRegistrationPresenter presenter;

    public SendCodeDisposableFunction(PhoneRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // A value of any other type throws ClassCastException before the presenter is called.
        return PhoneRegistrationPresenter.m25onSendCode$lambda1(this.presenter, (b_2) value);
    }
}

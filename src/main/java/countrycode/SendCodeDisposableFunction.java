package countrycode;

import kotlin.Unit;
import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import kotlin.jvm.functions.Function1;

import qr.b_2;

/**
 * Receives the b_2 value created when send-code starts and hands it to the captured presenter's
 * onSendCodeSubscribed.
 */
public final class SendCodeDisposableFunction implements Function1 {
    public final PhoneRegistrationPresenter presenter;

    public SendCodeDisposableFunction(PhoneRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // A value of any other type throws ClassCastException before the presenter is called.
        this.presenter.onSendCodeSubscribed((b_2) value);
        return Unit.INSTANCE;
    }
}

package countrycode;

import kotlin.Unit;
import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import kotlin.jvm.functions.Function2;

import auth3.PhoneRegistrationResult;

/**
 * Send-code callback taking a PhoneRegistrationResult and a Throwable and passing both to the
 * presenter's onSendCodeTerminated.
 */
public final class SendCodeErrorBiFunction implements Function2 {
    public final PhoneRegistrationPresenter presenter;

    public SendCodeErrorBiFunction(PhoneRegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both casts run before the call, so either wrong type throws before the presenter is
        // reached.
        this.presenter.onSendCodeTerminated((PhoneRegistrationResult) first, (Throwable) second);
        return Unit.INSTANCE;
    }
}

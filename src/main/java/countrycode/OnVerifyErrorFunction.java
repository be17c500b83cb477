package countrycode;

import com.app.authorization.phone.model.Phone;
import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import kotlin.jvm.functions.Function1;

import auth3.RequestState;

/**
 * Keeps the phone and code from when the verify call was made, so the error handling sees those
 * exact values.
 */
public final class OnVerifyErrorFunction implements Function1 {
    public final PhoneRegistrationPresenter presenter;
    public final Phone phone;
    public final String code;

    /**
     * None of the captured values is checked for null here.
     */
    public OnVerifyErrorFunction(PhoneRegistrationPresenter presenter, Phone phone, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public final Object invoke(Object value) {
        // Only the RequestState comes from the stream; the other arguments are fixed when this
        // object is built.
        return PhoneRegistrationPresenter.m22onVerifyError$lambda4(this.presenter, this.phone, this.code, (RequestState) value);
    }
}

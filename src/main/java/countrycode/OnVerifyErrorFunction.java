package countrycode;

import kotlin.Unit;
import com.app.authorization.phone.model.Phone;
import com.app.registration.phone.presentation.PhoneRegistrationPresenter;

import kotlin.jvm.functions.Function1;

import auth3.RequestState;

/**
 * Keeps the phone and code from when the verify call was made, so onVerifyResult sees those exact
 * values.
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
        this.presenter.onVerifyResult(this.phone, this.code, (RequestState) value);
        return Unit.INSTANCE;
    }
}

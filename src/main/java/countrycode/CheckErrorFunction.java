package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

/**
 * Routes a check failure to PhonePresenter and returns the presenter's result.
 */
public final class CheckErrorFunction implements Function1 {
    public final PhonePresenter presenter;

    public CheckErrorFunction(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Throwable value throws ClassCastException.
        return PhonePresenter.m5_get_checkError_$lambda6(this.presenter, (Throwable) value);
    }
}

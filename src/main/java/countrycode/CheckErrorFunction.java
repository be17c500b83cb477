/*
 * Holds one PhonePresenter. When invoked, it casts the value to Throwable before handing it on, so
 * any other type throws ClassCastException.
 */
package countrycode;

import kotlin.Unit;
import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

/**
 * Routes a check failure to PhonePresenter.handleSendCodeError.
 */
public final class CheckErrorFunction implements Function1 {
    public final PhonePresenter presenter;

    public CheckErrorFunction(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        this.presenter.handleSendCodeError((Throwable) value);
        // Returns Unit because Function1 must return an object and this callback produces no value
        // of its own.
        return Unit.INSTANCE;
    }
}

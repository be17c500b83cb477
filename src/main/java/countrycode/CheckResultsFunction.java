/*
 * Binds one PhonePresenter to a Function1 callback. The invoke method casts its argument to
 * PhoneCheckResult, passes it on, and returns Unit.
 */
package countrycode;

import kotlin.Unit;
import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import auth3.PhoneCheckResult;

/**
 * Shows a PhoneCheckResult through PhonePresenter's checkResults handler.
 */
public final class CheckResultsFunction implements Function1 {
    public final PhonePresenter presenter;

    public CheckResultsFunction(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // An argument of any other type fails here with ClassCastException before the presenter is
        // called.
        this.presenter.checkResults((PhoneCheckResult) value);
        return Unit.INSTANCE;
    }
}

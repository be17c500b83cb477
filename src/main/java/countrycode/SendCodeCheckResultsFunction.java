/*
 * Function1 bound to one PhonePresenter. The invoke method casts its argument to PhoneCheckResult
 * and returns whatever sendCodeResults gives back, rather than Unit.
 */
package countrycode;

import com.app.registration.phone.presentation.PhonePresenter;

import kotlin.jvm.functions.Function1;

import auth3.PhoneCheckResult;

public final class SendCodeCheckResultsFunction implements Function1 {
    public final PhonePresenter presenter;

    public SendCodeCheckResultsFunction(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        return this.presenter.sendCodeResults((PhoneCheckResult) value);
    }
}

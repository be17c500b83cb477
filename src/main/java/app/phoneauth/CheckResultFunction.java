/*
 * Function1 that casts its argument to PhoneCheckResult, passes it to
 * PhonePresenter.handleCheckResult and returns Unit; any other argument type fails the cast.
 */
package app.phoneauth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import auth3.PhoneCheckResult;

public final class CheckResultFunction implements Function1 {
    public final PhonePresenter presenter;

    public CheckResultFunction(PhonePresenter phonePresenter) {
        this.presenter = phonePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.handleCheckResult((PhoneCheckResult) obj);
        return Unit.INSTANCE;
    }
}

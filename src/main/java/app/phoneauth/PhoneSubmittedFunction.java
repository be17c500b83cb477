/*
 * Function1 that casts its argument to String, passes it to PhonePresenter.onPhoneSubmitted and
 * returns Unit; a non-String argument fails the cast.
 */
package app.phoneauth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneSubmittedFunction implements Function1 {
    public final PhonePresenter presenter;

    public PhoneSubmittedFunction(PhonePresenter phonePresenter) {
        this.presenter = phonePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.onPhoneSubmitted((String) obj);
        return Unit.INSTANCE;
    }
}

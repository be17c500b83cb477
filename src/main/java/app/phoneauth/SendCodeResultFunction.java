/*
 * Function1 that casts its argument to PhoneRegistrationResult, passes it to
 * PhonePresenter.handleSendCodeResult and returns Unit; any other type fails the cast.
 */
package app.phoneauth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import auth3.PhoneRegistrationResult;

public final class SendCodeResultFunction implements Function1 {
    public final PhonePresenter presenter;

    public SendCodeResultFunction(PhonePresenter phonePresenter) {
        this.presenter = phonePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.handleSendCodeResult((PhoneRegistrationResult) obj);
        return Unit.INSTANCE;
    }
}

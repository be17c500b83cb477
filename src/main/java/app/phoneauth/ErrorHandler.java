/*
 * Function1 that casts its argument to Throwable, passes it to onError on the PhoneAuthPresenter
 * held here and returns Unit; a non-Throwable argument fails the cast.
 */
package app.phoneauth;

import kotlin.Unit;
import com.app.authorization.phone.PhoneAuthPresenter;

import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final PhoneAuthPresenter presenter;
    public final String text;

    public ErrorHandler(PhoneAuthPresenter phoneAuthPresenter, String str) {
        this.presenter = phoneAuthPresenter;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.onError((Throwable) obj);
        return Unit.INSTANCE;
    }
}

/*
 * Function1 that casts its argument to a raw List and passes it to
 * PhoneAuthPresenter.terminateSessions, returning Unit; the presenter, throwable and string are
 * fixed at construction.
 */
package app.phoneauth;

import kotlin.Unit;
import com.app.authorization.phone.PhoneAuthPresenter;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListLoadedFunction implements Function1 {
    public final PhoneAuthPresenter presenter;
    public final Throwable error;
    public final String text;

    public ListLoadedFunction(PhoneAuthPresenter phoneAuthPresenter, Throwable th, String str) {
        this.presenter = phoneAuthPresenter;
        this.error = th;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.terminateSessions((List) obj);
        return Unit.INSTANCE;
    }
}

/*
 * Function1 that casts its argument to a raw List, passes it to terminateSessions on the stored
 * PhoneAuthPresenter and returns Unit; a non-List argument fails the cast.
 */
package app.phoneauth;

import kotlin.Unit;
import com.app.authorization.phone.PhoneAuthPresenter;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemsLoadedFunction implements Function1 {
    public final PhoneAuthPresenter presenter;
    public final String text;

    public ItemsLoadedFunction(PhoneAuthPresenter phoneAuthPresenter, String str) {
        this.presenter = phoneAuthPresenter;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.terminateSessions((List) obj);
        return Unit.INSTANCE;
    }
}

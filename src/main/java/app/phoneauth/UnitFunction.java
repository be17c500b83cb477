/*
 * Function1 that ignores its argument and runs the phone presenter's retry click handler,
 * returning Unit as Function1 requires.
 */
package app.phoneauth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitFunction implements Function1 {
    public final PhonePresenter handler;

    public UnitFunction(PhonePresenter phonePresenter) {
        this.handler = phonePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
                this.handler.onRetryClick();
        return Unit.INSTANCE;
    }
}

/*
 * On invoke the argument is cast to Throwable and given to handleCheckError, and Unit is returned
 * because no value is produced; an argument of another type throws ClassCastException.
 */
package presenter;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument to PhonePresenter.handleCheckError.
 */
public final class ErrorHandler implements Function1 {

    public final PhonePresenter controller;

    public ErrorHandler(PhonePresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object r) {
        Throwable e = (Throwable) r;
        this.controller.handleCheckError(e);
        return kotlin.Unit.INSTANCE;
    }
}

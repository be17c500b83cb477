/*
 * On invoke the argument is cast to Throwable and given to handleError, and Unit is returned
 * because no value is produced; an argument of another type throws ClassCastException.
 */
package presenter;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument to PasswordPresenter.handleError.
 */
public final class ErrorMapper implements Function1 {

    public final PasswordPresenter handler;

    public ErrorMapper(PasswordPresenter handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object throwable) {
        Throwable e = (Throwable) throwable;
        this.handler.handleError(e);
        return kotlin.Unit.INSTANCE;
    }
}

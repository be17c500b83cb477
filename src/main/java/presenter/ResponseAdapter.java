/*
 * On invoke the argument is cast to Either2 and given to handleResult, and Unit is returned since
 * nothing is produced; an argument of another type throws ClassCastException.
 */
package presenter;

import core.either.Either2;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument to PasswordPresenter.handleResult.
 */
public final class ResponseAdapter implements Function1 {

    public final PasswordPresenter handler;

    public ResponseAdapter(PasswordPresenter handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object valuez) {
        Either2 newValue = (Either2) valuez;
        this.handler.handleResult(newValue);
        return kotlin.Unit.INSTANCE;
    }
}

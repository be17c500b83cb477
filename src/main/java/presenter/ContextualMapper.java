/*
 * Holds a PasswordPresenter and a string; on invoke it casts the argument to Either2 and returns
 * changePassword's result unchanged, so a caller receives whatever that method yields, and an
 * argument of any other type throws ClassCastException.
 */
package presenter;

import core.either.Either2;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument and the password to PasswordPresenter.changePassword.
 */
public final class ContextualMapper implements Function1 {


    public final PasswordPresenter handler;

    public final String tag;

    public ContextualMapper(PasswordPresenter handler, String tag) {
        this.handler = handler;
        this.tag = tag;
    }


    @Override
    public final Object invoke(Object valuez) {
        Either2 newValue = (Either2) valuez;
        return this.handler.changePassword(this.tag, newValue);
    }
}

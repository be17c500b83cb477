/*
 * Holds a PasswordPresenter and two strings; on invoke it casts the argument to Either2 and
 * returns validatePasswords' result as is, passing tag first and arg second, and an argument of
 * any other type throws ClassCastException.
 */
package presenter;

import core.either.Either2;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument and both passwords to PasswordPresenter.validatePasswords.
 */
public final class TripleMapper implements Function1 {

    public final PasswordPresenter handler;

    public final String tag;

    public final String arg;

    public TripleMapper(PasswordPresenter handler, String tag, String arg) {
        this.handler = handler;
        this.tag = tag;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object valuez) {
        Either2 newValue = (Either2) valuez;
        return this.handler.validatePasswords(this.tag, this.arg, newValue);
    }
}

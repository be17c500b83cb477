package presenter;

import either.Either2;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that passes its argument and the tag to PasswordPresenter.onChangePassword.
 */
public final class ContextualMapper implements Function1 {


    public final PasswordPresenter handler;

    public final String tag;

    public ContextualMapper(PasswordPresenter handler, String tag) {
        this.handler = handler;
        this.tag = tag;
    }


    /**
     * The handler and tag are fixed at construction; the argument must be an Either2, otherwise
     * ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object valuez) {
        Either2 newValue = (Either2) valuez;
        return PasswordPresenter.onChangePassword(this.handler, this.tag, newValue);
    }
}

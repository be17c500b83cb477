/*
 * Kotlin callback that casts its argument to Throwable, passes it with the held presenter to
 * NoPremiumPresenter's static handleError, then returns Unit.
 */
package app.premium.listeners;

import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final NoPremiumPresenter handler;

    public ErrorHandler(NoPremiumPresenter handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        NoPremiumPresenter.handleError(this.handler, (Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }
}

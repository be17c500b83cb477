/*
 * Kotlin one-argument function that casts its argument to Throwable and passes it, with the stored
 * helper and action, to DisposeHelper.onActionError. It returns that call's result.
 */
package disposables;

import kotlin.jvm.functions.Function1;

public final class DisposeErrorHandler implements Function1 {
    public final DisposeHelper owner;
    public final Runnable action;

    public DisposeErrorHandler(DisposeHelper owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object e) {
        return DisposeHelper.onActionError(owner, action, (Throwable) e);
    }
}

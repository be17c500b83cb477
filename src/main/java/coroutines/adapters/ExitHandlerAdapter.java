/*
 * Adapts a raw three-argument Kotlin function into the static ScopeExit.onExit with the captured
 * ScopeExit. The arguments are cast to Throwable, Unit and CoroutineContext, in that order.
 */
package coroutines.adapters;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

/** @noinspection rawtypes*/
public final class ExitHandlerAdapter implements Function3 {
    public final ScopeExit controller;

    public ExitHandlerAdapter(ScopeExit scopeExit) {
        controller = scopeExit;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        Throwable throwable = (Throwable)param1;
        Unit unit = (Unit)param2;
        CoroutineContext coroutineContext = (CoroutineContext)param3;

        return ScopeExit.onExit(controller, throwable, unit, coroutineContext);
    }
}
